-- A rule's condition made readable: quotes dropped, AND as Y, OR as O.
CREATE OR REPLACE FUNCTION translate_inte(condicion text)
RETURNS text AS $$
BEGIN
    RETURN replace(replace(translate(condicion, '''"', ''), ' AND ', ' Y '), ' OR ', ' O ');
END;
$$ LANGUAGE plpgsql;
