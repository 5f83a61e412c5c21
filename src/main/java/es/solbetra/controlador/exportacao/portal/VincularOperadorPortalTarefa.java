/*
 * Applies one role action to the active people in one transaction. After the role lookup, the
 * action picks which list VincularOperadorPortalBO returns: people without the role for adding,
 * and people holding it for removal. Each distinct person is then linked through
 * GerarOperadorPortalTarefa.obterOperador or unlinked by a bulk HQL delete. Any RuntimeException
 * rolls back the whole run before it is rethrown.
 */
package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.wse.model.WseOperadorPapelModel;
import es.model.wse.model.WsePapelModel;
import es.solbetra.business.exportacao.portal.VincularOperadorPortalBO;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the chosen EsPortal role to the active people who do not have it (creating their operator
 * of the entity when needed), or takes it from the active people who have it.
 */
public class VincularOperadorPortalTarefa implements TarefaGerenciavelComConexao {
	
	private VincularOperadorPortalFormulario formulario;
	private AuxSessionModel auxSession;
	private int quantidade;

	public VincularOperadorPortalTarefa(VincularOperadorPortalFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			WsePapelModel papel = conexao.buscar(WsePapelModel.class, formulario.getIdPapelEsPortal());
			if (papel == null) {
				throw new InconsistenciasException("Papel do EsPortal não encontrado.");
			}
			VincularOperadorPortalBO bo = new VincularOperadorPortalBO(conexao);
			// True only for ADICIONAR; REMOVER and null both take the removal path.
			boolean adicionar = TpAcaoVincularPapelOperadorPortalType.ADICIONAR.equals(formulario.getTpAcaoVincularPapelOperadorPortal());
			List<SrhPessoaPublicaModel> pessoas = adicionar ? bo.listarPessoaPublicaAtivasSemPapelPortal(formulario, auxSession.getCodEntidade())
					: bo.listarPessoaPublicaAtivasPorPapel(formulario, auxSession.getCodEntidade());
			conexao.beginTransaction();
			try {
				Set<Integer> pessoasAtendidas = new HashSet<Integer>();
				for (SrhPessoaPublicaModel pessoaPublica : pessoas) {
					// A person with several matrículas is handled once, keyed by codPessoa.
					if (!pessoasAtendidas.add(pessoaPublica.getPessoaFisica().getCodPessoa())) {
						continue;
					}
					if (adicionar) {
						WseOperadorPapelModel operadorPapel = new WseOperadorPapelModel();
						operadorPapel.setOperador(GerarOperadorPortalTarefa.obterOperador(pessoaPublica, auxSession.getCodEntidade(), conexao));
						operadorPapel.setPapel(papel);
						conexao.inserir(operadorPapel);
					} else {
						// Deletes the role links of every operator the person has in this entity,
						// so several operators are all cleared by one statement.
						ConsultaComParametros exclusao = new ConsultaComParametros();
						exclusao.concatenar(" DELETE FROM WseOperadorPapelModel operadorPapel ");
						exclusao.concatenar(" WHERE operadorPapel.papel.idPapel = :idPapel ");
						exclusao.concatenar(" AND operadorPapel.operador.idOperador IN (SELECT operador.idOperador FROM WseOperadorModel operador ");
						exclusao.concatenar("     WHERE operador.pessoa.codPessoa = :codPessoa AND operador.entidade.codEntidade = :codEntidade) ");
						exclusao.adicionarParametro("idPapel", papel.getIdPapel());
						exclusao.adicionarParametro("codPessoa", pessoaPublica.getPessoaFisica().getCodPessoa());
						exclusao.adicionarParametro("codEntidade", auxSession.getCodEntidade());
						conexao.executarHql(exclusao);
					}
					// Counts people handled, not rows changed; a removal is counted even if the
					// delete matched nothing.
					quantidade++;
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
	
	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.VINCULO_OPERADOR_PORTAL;
	}

	@Override
	public String getParametros() {
		// Reads the action's description directly, so it needs the action to be set.
		return "Papel: " + formulario.getIdPapelEsPortal() + "\nOperação: " + formulario.getTpAcaoVincularPapelOperadorPortal().getDescricao() + "\nPessoas: " + quantidade + "\n";
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return null;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
