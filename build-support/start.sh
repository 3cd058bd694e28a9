#!/usr/bin/env bash
# Starts the program: builds if needed, then runs the start driver (src/test/kotlin/.../testsupport/StartApp.kt)
# on a plain java command line under Robolectric (the only Android runtime here). The driver starts the backend
# stand-in, launches the launcher activity as the system would and writes each screen's PNG and texts to
# target/app-run/. Usage: build-support/start.sh [steps-file]
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${START_MAVEN_OPTS:--Xmx6g -Xss8m}"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
steps=""
[ $# -ge 1 ] && steps="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
rm -rf target/app-run
exec "$(build-support/newest-jdk.sh)/bin/java" -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true --add-opens java.base/java.time=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED -Dapp.steps="$steps" -Dapp.out=target/app-run \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.seldevex.dap.mobile.testsupport.StartAppKt
