#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by maven-antrun-plugin.
#   android-build.sh TARGET FRAMEWORK_RES_APK   unpack the AARs in TARGET/aar, put their classes into
#                                               TARGET/classes, run aapt: R sources and resources.ap_
#   android-build.sh TARGET --test-classes      put the classes of the test AARs (TARGET/test-aar)
#                                               into TARGET/test-classes (androidx.test:monitor)
set -euo pipefail
target=$1

unpack() { # AAR_DIR CLASSES_DIR -> prints each unpacked folder
  local aar dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
      mkdir -p "$2"
      unzip -q -o "$dir/classes.jar" -d "$2"
    fi
    echo "$dir"
  done
}

if [ "$2" = "--test-classes" ]; then
  unpack "$target/test-aar" "$target/test-classes" >/dev/null
  exit 0
fi

framework=$2
res_args=(-S src/main/res)
packages=()
for dir in $(unpack "$target/aar" "$target/classes"); do
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # A package whose R$ tables stand in the sources keeps them: an R generated beside them clashes.
    ls "src/main/java/${pkg//.//}"/R\$*.java >/dev/null 2>&1 || packages+=("$pkg")
  fi
done
# Packages with no R$ tables of their own take their R from aapt too.
packages+=(com.cmcm.orion.adsdk com.alterel.base.crash)

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
