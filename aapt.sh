#!/bin/bash
# Run by Maven in target/: unpacks each AAR (classes into classes/, test AARs into test-classes/), then aapt builds
# R for the app and every library package and the resource apk that Robolectric loads.
# usage: aapt.sh BASEDIR FRAMEWORK_RES_APK
set -e
base=$1
rm -rf aar generated-sources/r
mkdir -p aar generated-sources/r classes test-classes/com/android/tools
for f in $(find aars -name '*.aar'); do
  n=$(basename $f .aar)
  mkdir -p aar/$n
  unzip -qo $f -d aar/$n
  dest=classes
  case $n in monitor-*|espresso-*) dest=test-classes;; esac
  if [ -f aar/$n/classes.jar ]; then unzip -qo aar/$n/classes.jar -x 'META-INF/*' -d $dest; fi
done
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
res=$(for d in aar/*/res; do echo "-S $d"; done)
aapt package -f -m --auto-add-overlay --extra-packages $pkgs -M $base/src/main/AndroidManifest.xml -I $2 \
  -S $base/src/main/res $res -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telteq.expensemanager\n' \
  $base/src/main/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
