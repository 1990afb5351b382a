#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aar, puts
# their classes on the class path (target/classes), and has Debian's aapt make the R classes of the app
# and of every library package, and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target; x=$t/aar-x
rm -rf $x; mkdir -p $x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools src/main/assets
res=(); pk=()
for a in $(find $t/aar -name '*.aar' | sort); do
  d=$x/$(basename "$a" .aar); mkdir -p $d; unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d $t/classes; fi
  done
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
