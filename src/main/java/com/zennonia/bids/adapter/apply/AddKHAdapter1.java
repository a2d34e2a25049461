package com.zennonia.bids.adapter.apply;

/**
 * Only the type of an unused field in AddProfessorAssessActivity, which builds its rows by hand
 * (AddKHExpandableListViewAdapter does the same job as a real adapter).
 */
public class AddKHAdapter1 {
}
