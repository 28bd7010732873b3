-- Cuts the numeric attribute into intervalos intervals of equal width between its minimum and
-- maximum, records them in pg_rangos, and turns the column into varchar holding the label of each
-- value's interval, e.g. '64-68.5'.
CREATE OR REPLACE FUNCTION process_dtz(tabla text, atributo text, intervalos int)
RETURNS void AS $$
DECLARE
    minimo numeric;
    maximo numeric;
    desde numeric;
    hasta numeric;
    etiqueta text;
    casos text := '';
BEGIN
    EXECUTE format('SELECT min(%I)::numeric, max(%I)::numeric FROM %I', atributo, atributo, tabla)
        INTO minimo, maximo;
    CREATE TABLE IF NOT EXISTS pg_rangos (atributo varchar, desde numeric, hasta numeric, etiqueta varchar);
    FOR i IN 1 .. intervalos LOOP
        desde := trim_scale(round(minimo + (maximo - minimo) * (i - 1) / intervalos, 4));
        hasta := trim_scale(round(minimo + (maximo - minimo) * i / intervalos, 4));
        etiqueta := desde || '-' || hasta;
        INSERT INTO pg_rangos VALUES (atributo, desde, hasta, etiqueta);
        -- the last interval takes every value left, whatever the rounding
        IF i < intervalos THEN
            casos := casos || format(' WHEN %I <= %L::numeric THEN %L', atributo, hasta, etiqueta);
        ELSE
            casos := casos || format(' WHEN %I IS NOT NULL THEN %L', atributo, etiqueta);
        END IF;
    END LOOP;
    EXECUTE format('ALTER TABLE %I ALTER COLUMN %I TYPE varchar USING CASE%s END', tabla, atributo, casos);
END;
$$ LANGUAGE plpgsql;
