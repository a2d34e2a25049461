#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from the project directory.
#   $1 = target dir, $2 = list of AAR dependencies written by dependency:list
# Unpacks each AAR, puts its classes into target/classes (test-scope ones into target/test-classes),
# runs aapt over src/main/res and the AARs' res (R.java + target/app.ap_ for Robolectric)
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=$1 LIST=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=(-S src/main/res)
PKGS=()
while IFS=: read -r g a type v scope path; do
  [[ ${type:-} == aar ]] || continue
  g=${g##* } path=${path%% *}
  d=$T/aars/$g-$a
  unzip -qqo "$path" -d "$d"
  out=$T/classes; [[ $scope == test ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $j ]] || continue
    # 11 = nothing left after dropping META-INF/ (an empty umbrella jar such as support-v4's)
    unzip -qqo "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || [[ $? == 11 ]] || { echo "unzip failed: $j" >&2; exit 1; }
  done
  if [[ $scope != test && -d $d/res && -n $(find "$d/res" -type f -print -quit) ]]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$LIST"
ASSETS=(); [[ -d src/main/assets ]] && ASSETS=(-A src/main/assets)
EXTRA=(); (( ${#PKGS[@]} )) && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" "${EXTRA[@]}" -F "$T/app.ap_"
rm -f "$T/generated-sources/r/com/zennonia/bids/Manifest.java"  # the app keeps its own Manifest.java
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
PROPS
