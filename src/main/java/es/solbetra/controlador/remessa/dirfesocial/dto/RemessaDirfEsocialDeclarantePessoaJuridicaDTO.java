package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * O declarante (a entidade) com os grupos de beneficiários por código de receita.
 */
public class RemessaDirfEsocialDeclarantePessoaJuridicaDTO {
	private List<RemessaDirfEsocialIdentificacaoCodigoReceitaDTO> idRecs = new ArrayList<RemessaDirfEsocialIdentificacaoCodigoReceitaDTO>();

	/**
	 * The list is live and never null unless replaced; groups are added through it.
	 */
	public List<RemessaDirfEsocialIdentificacaoCodigoReceitaDTO> getIdRecs() {
		return idRecs;
	}
}
