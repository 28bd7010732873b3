-- Refills pg_kdd_tmp(atributo, valor, clase, n) with the count of every value of every attribute
-- by class among the rows where condicion holds, in one statement over the table.
CREATE OR REPLACE FUNCTION mateby(tabla text, condicion text, atributos text[], clase text)
RETURNS void AS $$
BEGIN
    CREATE TABLE IF NOT EXISTS pg_kdd_tmp (atributo varchar, valor varchar, clase varchar, n bigint);
    DELETE FROM pg_kdd_tmp;
    EXECUTE format('INSERT INTO pg_kdd_tmp SELECT x.atributo, x.valor, t.%I, count(*)'
                   ' FROM (SELECT * FROM %I WHERE %s) t, LATERAL (VALUES %s) x(atributo, valor)'
                   ' GROUP BY 1, 2, 3',
                   clase, tabla, condicion,
                   (SELECT string_agg(format('(%L, %I::varchar)', a, a), ', ') FROM unnest(atributos) a));
END;
$$ LANGUAGE plpgsql;
