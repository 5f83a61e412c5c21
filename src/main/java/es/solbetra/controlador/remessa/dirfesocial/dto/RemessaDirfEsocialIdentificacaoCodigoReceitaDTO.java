package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Grupo de beneficiários de um código de receita (ativos; aposentados e pensionistas).
 */
public class RemessaDirfEsocialIdentificacaoCodigoReceitaDTO {
	private List<RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO> beneficiarios = new ArrayList<RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO>();

	/**
	 * The list is live and never null; beneficiaries are added through it.
	 */
	public List<RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO> getBeneficiarios() {
		return beneficiarios;
	}
}
