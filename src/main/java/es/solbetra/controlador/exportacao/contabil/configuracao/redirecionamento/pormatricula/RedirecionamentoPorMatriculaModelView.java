/*
 * Shows one redirection by matrícula on the edit screen. It reduces the stored references to ids
 * or codes and keeps the start and end competence. It also holds a dotted text that places the
 * projeto/atividade in the functional-programmatic structure. The model-based constructor fills
 * everything in one pass and leaves a field null when its reference is missing. The identification
 * text is built from the model at that moment and is never rebuilt, since no setter touches it.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula;

import es.brucutu.utils.TreatString;
import es.brucutu.model.Competencia;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoMatriculaModel;

public class RedirecionamentoPorMatriculaModelView {
	private Integer idVerba;
	private Integer idPessoaPublica;
	private Integer idUnidade;
	private Integer codFuncao;
	private Integer codSubFuncao;
	private Integer idPpaPrograma;
	private Integer idProjetoAtividade;
	/**
	 * codFonteRecurso and idFonteRecurso come from the same fonte de recurso, so they are set
	 * together or stay null together.
	 */
	private Integer codFonteRecurso;
	private Integer idGrupoFontePadrao;
	/**
	 * Start as empty objects; setCompetenciaInicio can replace the start later, while the end has
	 * no setter and changes only through the model-based constructor.
	 */
	private Competencia competenciaInicio = new Competencia();
	private Competencia competenciaFim = new Competencia();
	private Integer idRedirMatricula;
	private Integer idFonteRecurso;
	/**
	 * Built once by the model-based constructor; null after the no-argument constructor.
	 */
	private String identificaoProjetoAtividade;

	public Integer getIdVerba() {
		return idVerba;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getIdUnidade() {
		return idUnidade;
	}

	public Integer getCodFuncao() {
		return codFuncao;
	}

	public Integer getCodSubFuncao() {
		return codSubFuncao;
	}

	public Integer getIdPpaPrograma() {
		return idPpaPrograma;
	}

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public Integer getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Integer getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}

	public Competencia getCompetenciaInicio() {
		return competenciaInicio;
	}

	public Competencia getCompetenciaFim() {
		return competenciaFim;
	}

	public void setCompetenciaInicio(Competencia competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	/**
	 * Copies what the edit screen shows: ids of the stored references, the competences and the
	 * functional-programmatic identification of the projeto/atividade
	 * (unidade.funcao.subfuncao.programa.acao).
	 */
	public RedirecionamentoPorMatriculaModelView(SrhRedirecionamentoMatriculaModel model) {
		this.idRedirMatricula = model.getIdRedirMatricula();
		this.idVerba = model.getVerba() != null ? model.getVerba().getIdVerba() : null;
		this.idPessoaPublica = model.getPessoaPublica() != null ? model.getPessoaPublica().getIdPessoaPublica() : null;
		this.idUnidade = model.getUnidade() != null ? model.getUnidade().getIdUnidade() : null;
		// On this model função and subfunção are plain codes, copied as they are, null included.
		this.codFuncao = model.getCodFuncao();
		this.codSubFuncao = model.getCodSubFuncao();
		this.idPpaPrograma = model.getPrograma() != null ? model.getPrograma().getIdPpaPrograma() : null;
		this.idProjetoAtividade = model.getProjetoAtividade() != null ? model.getProjetoAtividade().getIdProjetoAtividade() : null;
		if (model.getFonteRecurso() != null) {
			this.idFonteRecurso = model.getFonteRecurso().getIdFonteRecurso();
			this.codFonteRecurso = model.getFonteRecurso().getCodFonteRecurso();
		}
		this.idGrupoFontePadrao = model.getGrupoFontePadrao() != null ? model.getGrupoFontePadrao().getIdGrupoFontePadrao() : null;
		this.competenciaInicio = model.getCompInicio() != null ? model.getCompInicio().paraCompetencia() : null;
		this.competenciaFim = model.getCompFim() != null ? model.getCompFim().paraCompetencia() : null;
		
		// Five parts are joined by dots. They are the unidade identification, função padded to 2
		// digits, subfunção to 3, program code to 4, and then the projeto/atividade tipo followed
		// by its ordem padded to 3. A missing part becomes empty but its dot stays, so a model
		// with none of them gives "....". Example: identification X, função 4, subfunção 122,
		// program 7, a tipo printing T and ordem 5 give X.04.122.0007.T005.
		StringBuilder identificacao = new StringBuilder();
		identificacao.append(model.getUnidade() == null ? "" : model.getUnidade().getIdentificacaoUnidade());
		identificacao.append(".").append(numero(model.getCodFuncao(), 2));
		identificacao.append(".").append(numero(model.getCodSubFuncao(), 3));
		identificacao.append(".").append(numero(model.getPrograma() == null ? null : model.getPrograma().getCodPrograma(), 4));
		identificacao.append(".");
		// The last part is added only when a projeto/atividade exists; a null tipo still leaves
		// its padded ordem.
		if (model.getProjetoAtividade() != null) {
			identificacao.append(model.getProjetoAtividade().getTipo() == null ? "" : model.getProjetoAtividade().getTipo().toString());
			identificacao.append(numero(model.getProjetoAtividade().getOrdem(), 3));
		}
		this.identificaoProjetoAtividade = identificacao.toString();
	}
	
	/**
	 * Null gives an empty string, so a missing value never prints as the text null; otherwise the
	 * decimal form is filled on the left with '0' up to tamanho, e.g. 7 with 4 becomes 0007.
	 */
	private static String numero(Integer valor, int tamanho) {
		return valor == null ? "" : TreatString.ajustaTamanhoAEsquerda(valor.toString(), tamanho, '0');
	}

	public Integer getIdRedirMatricula() {
		return idRedirMatricula;
	}

	public Integer getIdFonteRecurso() {
		return idFonteRecurso;
	}

	/**
	 * Leaves every field null except the two competences, which stay empty objects.
	 */
	public RedirecionamentoPorMatriculaModelView() {
	}
}
