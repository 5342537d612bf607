#!/usr/bin/env bash
# Resources with Debian's aapt2 (aapt 1 can't place attrs anywhere but type 0x01, and
# app/ui/res/StyleableIndexes holds attr ids 0x7f04xxxx, pinned by src/main/res/values/public.xml).
# Usage: aapt2.sh APP_RES AAR_DIR FRAMEWORK MANIFEST R_JAVA_DIR R_TXT_DIR APK WORK_DIR
# Precedence as with aapt 1's "-S app -S aar...": the app's res wins, then the AARs in name order.
set -euo pipefail
app_res=$1 aar_dir=$2 framework=$3 manifest=$4 r_dir=$5 r_txt_dir=$6 apk=$7 work=$8
rm -rf "$work"; mkdir -p "$work" "$r_dir" "$r_txt_dir"
overlays=() assets=()
for res in $(ls -d "$aar_dir"/*/res 2>/dev/null | sort -r); do
  name=$(basename "$(dirname "$res")")
  aapt2 compile --dir "$res" -o "$work/$name.zip"
  overlays+=(-R "$work/$name.zip")
done
aapt2 compile --dir "$app_res" -o "$work/app.zip"
overlays+=(-R "$work/app.zip")
for a in "$(dirname "$app_res")/assets" "$aar_dir"/*/assets; do [ -d "$a" ] && assets+=(-A "$a"); done
aapt2 link -o "$apk" -I "$framework" --manifest "$manifest" --auto-add-overlay \
  --java "$r_dir" --output-text-symbols "$r_txt_dir/R.txt" "${assets[@]}" "${overlays[@]}" \
  2> >(grep -v "warn: generated id 'android:id/" >&2)
