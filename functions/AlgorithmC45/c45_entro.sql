-- Entropy, in bits, of the class among the rows where condicion holds.
CREATE OR REPLACE FUNCTION c45_entro(tabla text, condicion text, clase text)
RETURNS float8 AS $$
BEGIN
    RETURN (SELECT coalesce(-sum(p * ln(p)) / ln(2), 0)
            FROM (SELECT f.n::float8 / sum(f.n) OVER () AS p FROM filter(tabla, condicion, clase) f) s);
END;
$$ LANGUAGE plpgsql;
