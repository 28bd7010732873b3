-- The attribute names of the table in column order, the class left out.
CREATE OR REPLACE FUNCTION posiciones(tabla text, clase text)
RETURNS text[] AS $$
BEGIN
    RETURN array(SELECT attname::text FROM pg_attribute
                 WHERE attrelid = quote_ident(tabla)::regclass AND attnum > 0 AND NOT attisdropped
                   AND attname <> clase
                 ORDER BY attnum);
END;
$$ LANGUAGE plpgsql;
