-- Adds the float8 column nombre = attribute #att1 op (attribute #att2 when tipo is 0, the number
-- att2 when tipo is 1). Attributes are numbered from 1 in column order; x / 0 gives NULL.
CREATE OR REPLACE FUNCTION process_add(tabla text, nombre text, att1 int, att2 int, op text, tipo int)
RETURNS void AS $$
DECLARE
    atributos text[] := posiciones(tabla, '');
    segundo text;
BEGIN
    IF op NOT IN ('+', '-', '*', '/') THEN
        RAISE EXCEPTION 'Operacion no valida: %', op;
    END IF;
    IF tipo = 0 THEN
        segundo := format('%I::float8', atributos[att2]);
    ELSE
        segundo := format('%L::float8', att2);
    END IF;
    IF op = '/' THEN
        segundo := format('NULLIF(%s, 0)', segundo);
    END IF;
    EXECUTE format('ALTER TABLE %I ADD COLUMN %I float8', tabla, nombre);
    EXECUTE format('UPDATE %I SET %I = %I::float8 %s %s', tabla, nombre, atributos[att1], op, segundo);
END;
$$ LANGUAGE plpgsql;
