/*
 * Filled through three setar methods that take model objects and keep only ids, codes and display
 * text. A null argument leaves the related fields untouched, so calling a setter again with null
 * does not clear an earlier value. Only getters expose the stored values.
 */
package es.solbetra.controlador.remessacontabil.cadastro.pessoapublicaorcamento.pormatricula;

import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.remessa.contabil.IdentificacaoProjetoAtividadeCompleto;

/**
 * The budget classification of a matrícula as shown on screen: the functional-programmatic
 * identification and name of its projeto/atividade, the resource source code and the default
 * source group.
 */
public class PessoaPublicaOrcamentoPorMatriculaModelView {
	private String identificaoProjetoAtividade;
	private String nomeProjetoAtividade;
	private Integer idProjetoAtividade;
	private Integer idFonteRecurso;
	private Integer codFonteRecurso;
	private Integer idGrupoFontePadrao;

	public void setarProjetoAtividade(Scp55UnidadeModel unidade, FuncaoModel funcao, SubFuncaoModel subFuncao, Scp55PpaProgramaModel programa, Scp55ProjetoAtividadeModel projetoAtividade) {
		// The identification string is built from all five parts and is set even when
		// projetoAtividade is null; the id and name then keep their previous values.
		this.identificaoProjetoAtividade = new IdentificacaoProjetoAtividadeCompleto(unidade, funcao, subFuncao, programa, projetoAtividade).getIdentificacaoProjetoAtividade();
		if (projetoAtividade != null) {
			this.idProjetoAtividade = projetoAtividade.getIdProjetoAtividade();
			this.nomeProjetoAtividade = projetoAtividade.getNome();
		}
	}

	public void setarFonteRecurso(Scp55FonteRecursoModel fonteRecurso) {
		if (fonteRecurso != null) {
			this.idFonteRecurso = fonteRecurso.getIdFonteRecurso();
			// Both the record id and the source's numeric code are kept from the same model.
			this.codFonteRecurso = fonteRecurso.getCodFonteRecurso();
		}
	}

	public void setarGrupoFontePadrao(Scp55TcePrGrupoFontePadraoModel grupoFontePadrao) {
		if (grupoFontePadrao != null) {
			// Only the group's id is kept; no name or code is stored for it.
			this.idGrupoFontePadrao = grupoFontePadrao.getIdGrupoFontePadrao();
		}
	}

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public String getNomeProjetoAtividade() {
		return nomeProjetoAtividade;
	}

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public Integer getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public Integer getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Integer getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}
}
