package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class ImportacaoSircFormulario {
	private EsMensagens esMensagens;
	private SrhCompetenciaModel competencia;
	private List<Arquivo> arquivos;
	private Integer idImportacaoSirc;
	private Arquivo relatorio;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public List<Arquivo> getArquivos() {
		return arquivos;
	}

	public Integer getIdImportacaoSirc() {
		return idImportacaoSirc;
	}

	public void setRelatorio(Arquivo relatorio) {
		this.relatorio = relatorio;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}
}
