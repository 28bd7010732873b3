#!/usr/bin/env bash
# Builds MATE-KDD and runs its tests on a throwaway PostgreSQL cluster under Xvfb, then stops both.
# The program reads /opt/Matekdd/functions: /opt/Matekdd is pointed at this checkout.
set -eu
cd "$(dirname "$0")/../.."
PGBIN=/usr/lib/postgresql/15/bin
PORT=${PGPORT:-54329}
DIR=$(mktemp -d)
chmod 777 "$DIR"
# initdb refuses root: the cluster then belongs to the user postgres
como_pg() { if [ "$(id -u)" = 0 ]; then su postgres -c "$*"; else sh -c "$*"; fi; }
como_pg "$PGBIN/initdb -D $DIR/data -A trust -U postgres" > "$DIR/initdb.log"
como_pg "$PGBIN/pg_ctl -D $DIR/data -l $DIR/log -w -o '-p $PORT -k $DIR -c listen_addresses=localhost' start" > /dev/null
trap 'como_pg "$PGBIN/pg_ctl -D $DIR/data -m fast -w stop" > /dev/null; rm -rf "$DIR"' EXIT
ln -sfn "$PWD" /opt/Matekdd
PGHOST=localhost PGPORT=$PORT xvfb-run -a mvn -B -q test
