-- Scales the numeric attribute to [0,1] by its minimum and maximum; when all values are equal
-- they become 0.
CREATE OR REPLACE FUNCTION process_nlz(tabla text, atributo text)
RETURNS void AS $$
DECLARE
    minimo float8;
    maximo float8;
BEGIN
    EXECUTE format('SELECT min(%I)::float8, max(%I)::float8 FROM %I', atributo, atributo, tabla)
        INTO minimo, maximo;
    EXECUTE format('ALTER TABLE %I ALTER COLUMN %I TYPE float8 USING (%I - %L::float8) / %L::float8',
        tabla, atributo, atributo, minimo, CASE WHEN maximo > minimo THEN maximo - minimo ELSE 1 END);
END;
$$ LANGUAGE plpgsql;
