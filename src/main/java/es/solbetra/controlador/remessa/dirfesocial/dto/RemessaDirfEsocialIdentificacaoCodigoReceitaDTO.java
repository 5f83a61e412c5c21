package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.List;

public class RemessaDirfEsocialIdentificacaoCodigoReceitaDTO {
	private List<RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO> beneficiarios;

	public List<RemessaDirfEsocialBeneficiarioPessoaFisicaDoDeclaranteDTO> getBeneficiarios() {
		return beneficiarios;
	}
}
