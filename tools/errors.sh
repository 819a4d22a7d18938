#!/usr/bin/env bash
# tools/errors.sh [FILE...]: a diagnostic, not part of the build. After one `mvn compile`, runs javac
# over ALL first-commit Java sources (or the files given) with stubs/ and the generated R on the
# source path, and prints the error count per file (most first), then the total.
# Kotlin classes are not compiled here, so names declared only in .kt files show up as errors too;
# `ALL_SOURCES=1 mvn -B -q compile` shows the Kotlin compiler's errors over all sources.
set -uo pipefail
cd "$(dirname "$0")/.."
t=target; [ $t/cp.txt -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=$t/cp.txt >/dev/null
cp="$t/classes:$(cat $t/cp.txt | tr ':' '\n' | grep -v '\.aar$' | paste -sd:)"
files=("$@"); [ ${#files[@]} -gt 0 ] || mapfile -t files < <(find src/main/java -name '*.java')
rm -rf $t/errcheck; mkdir -p $t/errcheck
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d $t/errcheck -cp "$cp" \
  -sourcepath "src/main/java:stubs:$t/generated-sources/aapt" "${files[@]}" > $t/errors.txt 2>&1
grep -oE '^[^ ]+\.java:[0-9]+: error' $t/errors.txt | cut -d: -f1 | sort | uniq -c | sort -rn > $t/errors-by-file.txt
head -${TOP:-40} $t/errors-by-file.txt
echo "total: $(grep -c ': error' $t/errors.txt) errors in $(wc -l < $t/errors-by-file.txt) files (details: $t/errors.txt)"
