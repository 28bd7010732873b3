-- Gini index of splitting the rows where condicion holds into "atributo in subconjunto" and the
-- rest: the gini of each side weighted by its share of the rows.
CREATE OR REPLACE FUNCTION sliq_gini(tabla text, condicion text, atributo text, subconjunto text[], clase text)
RETURNS float8 AS $$
DECLARE
    gini float8;
BEGIN
    EXECUTE format('SELECT sum(ns * (1 - cuadrados)) / sum(ns) FROM ('
                   ' SELECT sum(n) AS ns, sum(n * n) / (sum(n) * sum(n)) AS cuadrados FROM ('
                   '  SELECT %I::text = ANY ($1) AS lado, %I, count(*)::float8 AS n FROM %I WHERE %s GROUP BY 1, 2) c'
                   ' GROUP BY lado) s',
                   atributo, clase, tabla, condicion)
        INTO gini USING subconjunto;
    RETURN gini;
END;
$$ LANGUAGE plpgsql;
