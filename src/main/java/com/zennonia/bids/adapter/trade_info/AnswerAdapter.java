/*
 * Shows a clarification thread as two kinds of rows, questions and answers, each with its own
 * layout. getItemViewType picks the kind from the item, and getViewTypeCount declares two kinds.
 * Because of that, ListView only hands getView a recycled view of the same kind, so the tag cast
 * in each branch finds the matching holder. Data is supplied through setData, which refreshes the
 * list.
 */
package com.zennonia.bids.adapter.trade_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennonia.bids.R;
import com.zennonia.bids.bean.ClarifyAnswerBean;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {
    /**
     * Null until setData; getCount returns 0 in that state.
     */
    private List<ClarifyAnswerBean> list;
    // view types must lie in [0, getViewTypeCount())
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;
    /**
     * Must equal the number of distinct values getItemViewType can return, here TYPE_1 and TYPE_2.
     */
    public static final int TYPECOUNT = 2 ;

    public void setData(List<ClarifyAnswerBean> resultList) {
        list = resultList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0 ;
        // Only a non-null QuestText marks a question. An item with QuestText null and AnsText set
        // becomes TYPE_2, and so does an item with both null.
        if (list.get(position).getQuestText() != null){
            itemViewType = TYPE_1 ;
        }else {
            itemViewType = TYPE_2 ;
        }

        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        return TYPECOUNT ;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is worked out again here so that the branch matches what ListView used to
        // choose convertView.
        int itemViewType = getItemViewType( position );
        switch (itemViewType){
            case TYPE_1:
                ViewHolderQuestion viewHolderQuestion;
                if (convertView == null) {
                    // The first use of a slot inflates the question layout and caches its two text
                    // views in the tag.
                    convertView = View.inflate( parent.getContext(), R.layout.item_question, null);
                    viewHolderQuestion = new ViewHolderQuestion( convertView );
                    convertView.setTag(viewHolderQuestion);
                } else {
                    viewHolderQuestion = (ViewHolderQuestion) convertView.getTag();
                }
                viewHolderQuestion.questionText.setText( list.get(position).getQuestText() );
                viewHolderQuestion.questionTime.setText(list.get(position).getQuestTime());
                break;
            case TYPE_2 :
                ViewHolderAnswer viewHolderAnswer ;
                if (convertView == null) {
                    // Answer rows inflate item_answer and read AnsText and AnsTime instead of the
                    // question fields.
                    convertView = View.inflate( parent.getContext(), R.layout.item_answer, null);
                    viewHolderAnswer = new ViewHolderAnswer( convertView );
                    convertView.setTag(viewHolderAnswer);
                } else {
                    viewHolderAnswer = (ViewHolderAnswer) convertView.getTag();
                }
                viewHolderAnswer.answerText.setText( list.get( position ).getAnsText() );
                viewHolderAnswer.answerTime.setText( list.get( position ).getAnsTime() );
                break;
        }



        return convertView;
    }

    /**
     * Looks up the answer layout's views once per inflated row.
     */
    class ViewHolderAnswer{
        TextView answerText ;
        TextView answerTime ;
        public ViewHolderAnswer( View itemView  ) {
            answerText = (TextView) itemView.findViewById( R.id.AnsText );
            answerTime = (TextView) itemView.findViewById( R.id.AnsTime );
        }
    }

    /**
     * Looks up the question layout's views once per inflated row.
     */
    class ViewHolderQuestion{
        TextView questionText ;
        TextView questionTime ;
        public ViewHolderQuestion( View itemView ) {
            questionText = (TextView) itemView.findViewById( R.id.QuestText );
            questionTime = (TextView) itemView.findViewById( R.id.QuestTime );
        }
    }
}
