/*
 * Copies month and year from the form at construction, so later changes to the form do not affect
 * the task. On run it opens its own connection from the session set through setSessao, builds the
 * competence for RemessaSiopeBO.gerarArquivo, and keeps the resulting file for getArquivoTarefa.
 */
package es.solbetra.business.exportacao.siope.remessa;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.siope.remessa.RemessaSiopeFormulario;

/**
 * Gera o arquivo da remessa SIOPE da competência escolhida na tela.
 */
public class RemessaSiopeTarefa implements TarefaGerenciavelComConexao {

	private Integer mes;
	private Integer ano;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public RemessaSiopeTarefa(RemessaSiopeFormulario formulario) {
		this.mes = formulario.getMes();
		this.ano = formulario.getAno();
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			arquivo = new RemessaSiopeBO(conexao, auxSession).gerarArquivo(new Competencia(ano, mes));
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.REMESSA_SIOPE;
	}

	@Override
	public String getParametros() {
		return "Competência: " + new Competencia(ano, mes).porExtenso();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Progress is not tracked for this task.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
