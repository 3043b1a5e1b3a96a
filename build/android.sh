#!/usr/bin/env bash
# Android steps that Maven has no plugin for here, run by the antrun plugin in generate-sources:
#  1. unpacks every AAR dependency (listed by maven-dependency-plugin) and puts its classes into target/classes
#     (test-only AARs: target/test-classes);
#  2. packages src/main/res with the libraries' res through Debian's aapt into target/app.ap_ (read by Robolectric)
#     and compiles the R classes into target/classes: the app's, those of the packages in R_PACKAGES, and one per
#     library with an R.txt (only the names that library declares).
# Both steps are skipped when nothing they read has changed.
set -euo pipefail
base=$1
app_package=$2
R_PACKAGES="com.kika.modulesystem:com.bralerix.plugin:com.applovin.sdk"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
t=$base/target
aars=$t/aars

main_list=$(tr ':' '\n' < "$t/aars-main.txt" | sort)
all_list=$(tr ':' '\n' < "$t/aars-all.txt" | sort)
stamp="$main_list
--
$all_list"

if [ ! -f "$aars/stamp" ] || [ "$(cat "$aars/stamp")" != "$stamp" ]; then
  rm -rf "$aars"
  mkdir -p "$aars" "$t/classes" "$t/test-classes"
  n=0
  for aar in $all_list; do
    n=$((n + 1))
    dir=$aars/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if grep -qxF "$aar" <<< "$main_list"; then out=$t/classes; else out=$t/test-classes; touch "$dir/test-only"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (viewModelScope, isVisible, ...) through its .kotlin_module
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out" || true; }
    done
    # aapt 1 does not read three idioms of aapt2
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"#\1\2#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  find "$t/classes" "$t/test-classes" -name module-info.class -delete
  printf '%s' "$stamp" > "$aars/stamp"
  rm -f "$t/app.ap_"
fi

manifest=$base/src/main/AndroidManifest.xml
assets=$base/src/main/assets
mkdir -p "$assets" "$base/src/main/res"
if [ -f "$t/app.ap_" ] && [ -z "$(find "$manifest" "$base/src/main/res" "$assets" -newer "$t/app.ap_" | head -1)" ]; then
  exit 0
fi

res_args=(-S "$base/src/main/res")
lib_dirs=()
for dir in "$aars"/*/; do
  [ -f "$dir/test-only" ] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && lib_dirs+=("$dir")
done

gen=$t/r-sources
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-crunch -M "$manifest" -I "$FRAMEWORK" "${res_args[@]}" -A "$assets" \
  -J "$gen" --output-text-symbols "$gen" --extra-packages "$R_PACKAGES" -F "$t/app.ap_.tmp"

python3 - "$gen" "${lib_dirs[@]}" <<'EOF'
import os, re, sys
gen, libs = sys.argv[1], sys.argv[2:]
ids = {}
for line in open(os.path.join(gen, "R.txt")):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
done = set()
for lib in libs:
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml")).read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    types = {}
    for line in open(os.path.join(lib, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            types.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;" % pkg, "public final class R {"]
    for typ, names in types.items():
        out.append("  public static final class %s {" % typ)
        for name in names:
            kind, value = ids[(typ, name)]
            value = "{" + value.strip("{} ") + "}" if kind == "int[]" else value
            out.append("    public static final %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}")
    folder = os.path.join(gen, *pkg.split("."))
    if not os.path.exists(os.path.join(folder, "R.java")):
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write("\n".join(out) + "\n")
EOF

find "$gen" -name R.java > "$gen/sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$gen/sources.txt"
mv "$t/app.ap_.tmp" "$t/app.ap_"
