#!/bin/sh
# Builds, starts the backend stand-in and runs the launcher: the app's launcher activity under Robolectric.
# Prints the screen reached and writes it to target/screen.png. Port of the stand-in: $PORT (default 8090).
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8090}
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$CP" com.quarevio.txb.backend.BackendServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
sleep 2
java -Drobolectric.usePreinstrumentedJars=false -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" \
  -cp "$CP" com.quarevio.txb.start.Launcher "$@"
