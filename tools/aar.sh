#!/usr/bin/env bash
# tools/aar.sh BASEDIR BUILDDIR
# 0. copies the files that sources.txt lists into target/src-set (the compile set)
# 1. unpacks target/aar-files/*.aar into target/aars/<group>.<artifact>/
# 2. extracts each classes.jar (and libs/*.jar) into target/classes (androidx.test* into target/test-classes)
# 3. links app + AAR resources with Debian's aapt (v1) against the API 29 framework-res:
#    R.java for the app package and for every library package that has an R.txt, plus the resources apk
# 4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/aapt
cfg=$out/test-classes/com/android/tools
rm -rf "$out/aars" "$gen" "$out/src-set"
# the compile set: the files of src/main/java that sources.txt lists (one path a line, # comments)
mkdir -p "$out/src-set"
# (lines that start with stubs/ name stand-ins under stubs/, which join the set the same way)
list=$(grep -v -e "^#" -e "^[[:space:]]*$" "$base/sources.txt" || true)
# ALL_SOURCES=1 (a diagnostic, e.g. to see Kotlin's errors): every source file and stand-in instead;
# KT_SKIP (newline-separated paths) leaves files out, so that the Kotlin classes that compile land
# in target/classes for tools/errors.sh
if [ "${ALL_SOURCES:-0}" = 1 ]; then
  list=$( (cd "$base/src/main/java" && find . -name '*.java' -o -name '*.kt' | sed 's#^\./##' \
            | grep -v -x -F -e "${KT_SKIP:-/}" ); \
          (cd "$base" && find stubs -name '*.java') )
fi
grep -v '^stubs/' <<<"$list" | (cd "$base/src/main/java" && xargs -r cp --parents -t "$out/src-set")
{ grep '^stubs/' <<<"$list" || true; } | sed 's#^stubs/##' | (cd "$base/stubs" 2>/dev/null && xargs -r cp --parents -t "$out/src-set" || true)
mkdir -p "$out/aars" "$gen" "$cfg" "$out/classes" "$out/test-classes"
for f in "$out"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$out/aars/$n
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  case $n in androidx.test.*) dest=$out/test-classes;; *) dest=$out/classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
done
# Make AAR resources (written for aapt2) acceptable to aapt v1:
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (aapt v1: "already defined")
#  <macro name="m">v</macro> + @macro/m -> v inlined, macro removed    (material 1.6+)
#  <dimen name="d">30%</dimen>          -> <item type="dimen" format="fraction" ...>
#  "@id/x" in layouts -> "@+id/x" (aapt2 allows forward references, aapt v1 doesn't)
#  res/*-v30 and newer folders dropped: they need framework resources newer than API 29
for r in "$out"/aars/*/res; do
  [ -d "$r" ] && [ "${AAPT_FIXUPS:-1}" = 1 ] || continue
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  if grep -rqs '<macro ' "$r"/values*/; then
    cat "$r"/values*/*.xml | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$r/../macros.tsv"
    grep -rlE '<macro |@macro/' "$r" | xargs perl -i -pe '
      BEGIN { open my $f, "<", shift @ARGV; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      s/\@macro\/(\w+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; s/<macro name="[^"]*">[^<]*<\/macro>//g' "$r/../macros.tsv"
  fi
done
# -S priority: leftmost wins. App first, then these, then the rest alphabetically.
first="com.google.android.material.material androidx.appcompat.appcompat"
dirs=()
for n in $first; do [ -d "$out/aars/$n" ] && dirs+=("$out/aars/$n"); done
for d in "$out"/aars/*; do
  case " $first " in *" $(basename "$d") "*) continue;; esac
  dirs+=("$d")
done
res=(-S "$base/src/main/res")
pkgs=()
for d in "${dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# framework attributes newer than API 29 (android:lStar) as a second -I, at their real ids
inc=(-I "$fw")
if [ "${AAPT_FIXUPS:-1}" = 1 ]; then
  aapt package -f -x -M "$base/tools/fw-extra/AndroidManifest.xml" -S "$base/tools/fw-extra/res" -F "$out/fw-extra.apk"
  inc+=(-I "$out/fw-extra.apk")
fi
cmd=(aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${inc[@]}" \
  "${res[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_")
# the app's assets (privacy.html) go into the same package, where the app's AssetManager finds them
[ -d "$base/src/main/assets" ] && cmd+=(-A "$base/src/main/assets")
echo "${cmd[*]}" > "$out/aapt-command.txt"
# fw-extra.apk makes aapt warn once per lookup of 0x01010647 (its attr table is longer than API 29's)
"${cmd[@]}" 2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' >&2)
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
PROPS
