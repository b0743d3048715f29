#!/usr/bin/env bash
# Android steps Maven has no plugin for: puts the classes of every AAR dependency on the class
# paths, then links src/main/res with the libraries' res by aapt into target/app.apk (the
# resources Robolectric loads) and writes each library's R class from its R.txt.
# Usage: build/android.sh [skip-aapt]
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes" "$t/aar" "$t/generated-sources/r"

for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  out=$t/classes
  case $n in androidx.test.*) out=$t/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads older resource syntax only
    grep -rlZ '<id name=' "$d/res/values" 2>/dev/null | xargs -0r sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' || true
    grep -rlZ 'name="android:' "$d/res/values" 2>/dev/null | xargs -0r sed -i -E 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' || true
    if [ -d "$d/res/layout" ]; then sed -i 's/"@id\//"@+id\//g' "$d"/res/layout*/*.xml; fi
  fi
  touch "$d/.done"
done
rm -f "$t/classes/module-info.class"; rm -rf "$t/classes/META-INF/versions"

[ "${1:-false}" = "true" ] && exit 0

res=() assets=() pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets" "${assets[@]}")
rm -rf "$t/r-all"; mkdir -p "$t/r-all"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/app.apk" -J "$t/r-all" --output-text-symbols "$t/r-all"

# The committed R.java is the app's R: each of its entries must keep the value aapt gave it.
awk -v gen="$t/r-all/R.txt" '
  BEGIN { while ((getline l < gen) > 0) { split(l, f, " "); if (f[1] == "int") v[f[2] "." f[3]] = tolower(f[4]) } }
  /static final class/ { type = $5 }
  /public static final int / && type != "anim" {
    name = $5; val = tolower($7); sub(/;$/, "", val)
    if (v[type "." name] != val) { print "R.java: " type "." name " = " val ", aapt gave " v[type "." name]; bad = 1 }
  }
  END { exit bad }' "$base/src/main/java/com/garletra/plus/R.java"

# Each library's R, with the linked values of the symbols its R.txt names.
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -z "$p" ] || [ "$p" = "com.garletra.plus" ] && continue
  f=$t/generated-sources/r/${p//.//}/R.java
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  sort -k2,2 -s "$d/R.txt" | awk -v gen="$t/r-all/R.txt" -v pkg="$p" '
    BEGIN {
      while ((getline l < gen) > 0) { split(l, f, " "); k = f[2] " " f[3]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", l); v[k] = l }
      print "package " pkg ";\npublic final class R {"
    }
    { k = $2 " " $3; if (!(k in v)) next
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      if ($1 == "int[]") print "    public static final int[] " $3 " = " v[k] ";"
      else print "    public static final int " $3 " = " v[k] ";" }
    END { if (type != "") print "  }"; print "}" }' > "$f"
done

# Robolectric finds the linked resources through this file on the test class path.
mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$t/app.apk" > "$t/test-classes/com/android/tools/test_config.properties"
