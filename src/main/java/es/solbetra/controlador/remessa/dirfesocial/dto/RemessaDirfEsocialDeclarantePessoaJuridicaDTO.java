package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.List;

public class RemessaDirfEsocialDeclarantePessoaJuridicaDTO {
	private List<RemessaDirfEsocialIdentificacaoCodigoReceitaDTO> idRecs;

	public List<RemessaDirfEsocialIdentificacaoCodigoReceitaDTO> getIdRecs() {
		return idRecs;
	}
}
