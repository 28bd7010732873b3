-- Class counts among the rows of the table where condicion (SQL text, 'true' for all) holds,
-- largest first, ties by value.
CREATE OR REPLACE FUNCTION filter(tabla text, condicion text, clase text)
RETURNS TABLE(valor varchar, n bigint) AS $$
BEGIN
    RETURN QUERY EXECUTE format('SELECT %I::varchar, count(*) FROM %I WHERE %s GROUP BY 1 ORDER BY 2 DESC, 1',
        clase, tabla, condicion);
END;
$$ LANGUAGE plpgsql;
