package es.solbetra.controlador.esocial.integracao.vos.pessoa;

import es.brucutu.model.Competencia;

public class MolestiaGraveEsocialVO {
	private Integer idPessoaPublica;

	public boolean isDataEstaNoPeriodo(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
