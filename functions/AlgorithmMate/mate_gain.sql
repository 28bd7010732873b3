-- Information gain, in bits, of the attribute, read from the counts mateby left in pg_kdd_tmp.
CREATE OR REPLACE FUNCTION mate_gain(atributo text)
RETURNS float8 AS $$
DECLARE
    total float8;
    antes float8;
    despues float8;
BEGIN
    SELECT sum(t.n) INTO total FROM pg_kdd_tmp t WHERE t.atributo = mate_gain.atributo;
    SELECT -sum(c.n / total * ln(c.n / total)) / ln(2) INTO antes
    FROM (SELECT sum(t.n) AS n FROM pg_kdd_tmp t WHERE t.atributo = mate_gain.atributo GROUP BY t.clase) c;
    SELECT -sum(v.n / total * ln(v.n / v.nv)) / ln(2) INTO despues
    FROM (SELECT t.n::float8 AS n, sum(t.n) OVER (PARTITION BY t.valor) AS nv
          FROM pg_kdd_tmp t WHERE t.atributo = mate_gain.atributo) v;
    RETURN antes - despues;
END;
$$ LANGUAGE plpgsql;
