#!/usr/bin/env bash
# Starts and stops the hosts the agent works with, all on loopback: etcd, a Patroni 3 cluster of
# two members (node1 beside the agent, node2) on the machine's PostgreSQL 15 binaries, node
# exporter, Prometheus scraping it, and the registry with the ADBM manager stand-in (this folder's
# Spring Boot app). Needs root, Debian's patroni, etcd-server, prometheus and
# prometheus-node-exporter, and the stubs jar (mvn install).
#   stubs/hosts.sh start | stop
set -euo pipefail
STATE=${ADPGC_HOSTS_DIR:-/tmp/adpgc-hosts}
STUBS_JAR=$(cd "$(dirname "$0")" && pwd)/target/stubs-1.0.0-SNAPSHOT.jar
PG_BIN=/usr/lib/postgresql/15/bin
CLUSTER_ID=adpg-demo

wait_for() { # url, what
  for _ in $(seq 1 120); do
    curl -s -o /dev/null -f "$1" && return 0
    sleep 1
  done
  echo "$2 did not come up ($1)" >&2
  return 1
}

run() { # name, command...; as root, logs and pid in $STATE
  local name=$1; shift
  nohup "$@" > "$STATE/$name.log" 2>&1 &
  echo $! > "$STATE/$name.pid"
}

patroni_config() { # name, pg port, rest port
  cat <<EOF
scope: adpg
name: $1
restapi:
  listen: 127.0.0.1:$3
  connect_address: 127.0.0.1:$3
  authentication:
    username: patroni
    password: patroni
etcd3:
  hosts: 127.0.0.1:2379
bootstrap:
  dcs:
    ttl: 30
    loop_wait: 10
    retry_timeout: 10
    maximum_lag_on_failover: 1048576
    postgresql:
      parameters:
        wal_level: replica
        hot_standby: "on"
  initdb:
    - encoding: UTF8
  pg_hba:
    - local all all trust
    - host all all 127.0.0.1/32 trust
    - host replication replicator 127.0.0.1/32 trust
postgresql:
  listen: 127.0.0.1:$2
  connect_address: 127.0.0.1:$2
  data_dir: $STATE/$1
  bin_dir: $PG_BIN
  pgpass: $STATE/$1.pgpass
  authentication:
    superuser:
      username: postgres
      password: postgres
    replication:
      username: replicator
      password: replicator
EOF
}

start_patroni() { # name, pg port, rest port, process name
  patroni_config "$1" "$2" "$3" > "$STATE/$1.yml"
  ln -sf /usr/bin/patroni "$STATE/bin/$4"
  chown -R postgres:postgres "$STATE"
  su postgres -s /bin/bash -c "nohup $STATE/bin/$4 $STATE/$1.yml > $STATE/$1.log 2>&1 & echo \$! > $STATE/$1.pid"
  wait_for "http://127.0.0.1:$3/health" "Patroni member $1"
}

start() {
  mkdir -p "$STATE/bin"
  run etcd etcd --name etcd0 --data-dir "$STATE/etcd" \
    --listen-client-urls http://127.0.0.1:2379 --advertise-client-urls http://127.0.0.1:2379 \
    --listen-peer-urls http://127.0.0.1:2380 --initial-advertise-peer-urls http://127.0.0.1:2380 \
    --initial-cluster etcd0=http://127.0.0.1:2380
  wait_for http://127.0.0.1:2379/health etcd
  # node1 runs as the process named patroni, the one the agent signals; node2 under another name.
  start_patroni node1 5433 8008 patroni
  start_patroni node2 5434 8009 patroni-node2

  run node-exporter prometheus-node-exporter --web.listen-address=127.0.0.1:9100
  cat > "$STATE/prometheus.yml" <<EOF
global:
  scrape_interval: 5s
scrape_configs:
  - job_name: node
    static_configs:
      - targets: ['127.0.0.1:9100']
        labels:
          cluster_id: $CLUSTER_ID
EOF
  run prometheus prometheus --config.file="$STATE/prometheus.yml" --storage.tsdb.path="$STATE/prometheus" \
    --web.listen-address=127.0.0.1:9090
  wait_for http://127.0.0.1:9090/-/ready Prometheus

  run stubs java -jar "$STUBS_JAR"
  wait_for http://127.0.0.1:8761/eureka/apps "Registry and ADBM manager stand-in"
  echo "hosts up; logs in $STATE; for the agent: export PATRONICTL_CONFIG_FILE=$STATE/node1.yml"
}

stop() {
  # The stand-ins and Prometheus first, then the Patroni members, which stop their PostgreSQL.
  for name in stubs prometheus node-exporter node2 node1 etcd; do
    [ -f "$STATE/$name.pid" ] || continue
    pid=$(cat "$STATE/$name.pid")
    kill -CONT "$pid" 2>/dev/null || true
    kill "$pid" 2>/dev/null || true
    while kill -0 "$pid" 2>/dev/null; do sleep 0.5; done
  done
  rm -rf "$STATE"
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
