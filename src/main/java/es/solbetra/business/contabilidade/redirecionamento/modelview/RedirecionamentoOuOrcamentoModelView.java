/*
 * Holds a budget classification in flat form. The constructor reduces each entity to its id plus
 * the code or name the text needs, and keeps function and subfunction as codes. The ids are
 * compared by the from/to rules, and escreve renders the whole classification for messages.
 */
package es.solbetra.business.contabilidade.redirecionamento.modelview;

import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;

/**
 * Budget classification of a calculation item: the person's budget (orcamento) in the competencia
 * or the redirection that replaced it. Every id is null when nothing is configured.
 */
public class RedirecionamentoOuOrcamentoModelView {

	/**
	 * Label naming the rule or budget that produced the classification; escreve prints it first.
	 */
	private String origem;
	private Integer grupoFontePadraoId;
	private Integer fonteRecursoId;
	private Integer fonteRecursoCodigo;
	private String fonteRecursoNome;
	private Integer projetoAtividadeId;
	private String projetoAtividadeNome;
	private Integer unidadeId;
	private String unidadeNome;
	private Integer programaId;
	private Integer programaCodigo;
	private Integer funcaoCodigo;
	private Integer subFuncaoCodigo;

	/**
	 * Leaves every part null; used when the person has no budget in the competencia.
	 */
	public RedirecionamentoOuOrcamentoModelView(String origem) {
		this.origem = origem;
	}

	/**
	 * A null entity leaves both its id and its text fields null, so the ids read by the rules stay
	 * null for unset parts.
	 */
	public RedirecionamentoOuOrcamentoModelView(String origem, Scp55UnidadeModel unidade, Integer funcaoCodigo, Integer subFuncaoCodigo, Scp55PpaProgramaModel programa,
			Scp55ProjetoAtividadeModel projetoAtividade, Scp55FonteRecursoModel fonteRecurso, Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		this.origem = origem;
		this.funcaoCodigo = funcaoCodigo;
		this.subFuncaoCodigo = subFuncaoCodigo;
		if (unidade != null) {
			this.unidadeId = unidade.getIdUnidade();
			this.unidadeNome = unidade.getNome();
		}
		if (programa != null) {
			this.programaId = programa.getIdPpaPrograma();
			this.programaCodigo = programa.getCodPrograma();
		}
		if (projetoAtividade != null) {
			this.projetoAtividadeId = projetoAtividade.getIdProjetoAtividade();
			this.projetoAtividadeNome = projetoAtividade.getNome();
		}
		if (fonteRecurso != null) {
			this.fonteRecursoId = fonteRecurso.getIdFonteRecurso();
			this.fonteRecursoCodigo = fonteRecurso.getCodFonteRecurso();
			this.fonteRecursoNome = fonteRecurso.getNome();
		}
		if (grupoFontePadrao != null) {
			this.grupoFontePadraoId = grupoFontePadrao.getIdGrupoFontePadrao();
		}
	}

	public Integer getGrupoFontePadraoId() {
		return grupoFontePadraoId;
	}

	public Integer getFonteRecursoId() {
		return fonteRecursoId;
	}

	/**
	 * "code - name" of the funding source, e.g. "1000 - Recursos Ordinários".
	 */
	public String descricaoFonteRecursoNome() {
		// Without a source id there is no source at all, so the text is empty rather than a bare "
		// - ".
		if (fonteRecursoId == null) {
			return "";
		}
		return fonteRecursoCodigo + " - " + (fonteRecursoNome == null ? "" : fonteRecursoNome);
	}

	public Integer getProjetoAtividadeId() {
		return projetoAtividadeId;
	}

	/**
	 * The classification as text, for the messages of the accounting remittance.
	 */
	public String escreve() {
		StringBuilder texto = new StringBuilder();
		// A null origin falls back to a generic label.
		texto.append(origem == null ? "Classificação orçamentária" : origem).append(": ");
		// Unit and project/activity print by name, while function, subfunction and program print
		// by code; an unset part prints as empty brackets.
		texto.append("Unidade [").append(valor(unidadeNome)).append("] ");
		texto.append("Função [").append(valor(funcaoCodigo)).append("] ");
		texto.append("Subfunção [").append(valor(subFuncaoCodigo)).append("] ");
		texto.append("Programa [").append(valor(programaCodigo)).append("] ");
		texto.append("Projeto/Atividade [").append(valor(projetoAtividadeNome)).append("] ");
		texto.append("Fonte de Recurso [").append(descricaoFonteRecursoNome()).append("]");
		return texto.toString();
	}

	/**
	 * Turns null into an empty string so that a missing part never prints "null".
	 */
	private static String valor(Object valor) {
		return valor == null ? "" : valor.toString();
	}

	public Integer getUnidadeId() {
		return unidadeId;
	}

	public Integer getProgramaId() {
		return programaId;
	}

	public Integer getFuncaoCodigo() {
		return funcaoCodigo;
	}

	public Integer getSubFuncaoCodigo() {
		return subFuncaoCodigo;
	}
}
