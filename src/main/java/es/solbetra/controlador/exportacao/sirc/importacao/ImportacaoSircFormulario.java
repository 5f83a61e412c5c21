/*
 * Backs the SIRC import screen: the messages, the competence, the uploaded files, the chosen
 * import and the report produced. RelatorioImportacaoSircControlador reads the import id and the
 * competence from here to filter its query.
 */
package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import java.util.ArrayList;
import java.util.List;

public class ImportacaoSircFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	/**
	 * Starts as an empty competence, so the report can read year and month without a null check.
	 * Those values may still be null.
	 */
	private Competencia competencia = new Competencia();
	private List<Arquivo> arquivos = new ArrayList<Arquivo>();
	/**
	 * When this is set, the report filters by this import and ignores the competence. When it is
	 * null, the report uses the competence.
	 */
	private Integer idImportacaoSirc;
	/**
	 * The file returned by the report, stored here so the screen can offer it.
	 */
	private Arquivo relatorio;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Competencia getCompetencia() {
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

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}

	public void setArquivos(List<Arquivo> arquivos) {
		this.arquivos = arquivos;
	}

	public void setIdImportacaoSirc(Integer idImportacaoSirc) {
		this.idImportacaoSirc = idImportacaoSirc;
	}

	public Arquivo getRelatorio() {
		return relatorio;
	}
}
