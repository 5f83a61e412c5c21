/*
 * Holds the list of records returned by a SIRC query.
 */
package es.solbetra.controlador.exportacao.sirc.importacao.dto;

import java.util.List;

public class ConsultaDTO {
	private List<RegistroDTO> resgitros;

	public List<RegistroDTO> getResgitros() {
		// When the field is null, each call returns a new empty list, and anything added to that
		// list is lost.
		return resgitros == null ? new java.util.ArrayList<RegistroDTO>() : resgitros;
	}
}
