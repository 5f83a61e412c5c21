package es.solbetra.model.exportacao.sirc;

import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class SrhImportacaoSircModel {
	private List<SrhSircConsultaPessoaPublicaModel> consultaSircPessoaPublicaCollection;
	private byte[] arquivo;
	private SrhCompetenciaModel competencia;

	public List<SrhSircConsultaPessoaPublicaModel> getConsultaSircPessoaPublicaCollection() {
		return consultaSircPessoaPublicaCollection;
	}

	public void setConsultaSircPessoaPublicaCollection(List<SrhSircConsultaPessoaPublicaModel> consultaSircPessoaPublicaCollection) {
		this.consultaSircPessoaPublicaCollection = consultaSircPessoaPublicaCollection;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}
}
