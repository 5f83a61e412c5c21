/*
 * Runs the portal operator generation in a single transaction. The role is loaded first, and the
 * people list is read before the transaction starts. Each distinct person then gets an
 * operator-role link, and obterOperador finds or inserts the operator within the same transaction.
 * A RuntimeException rolls everything back before it is rethrown, so a run either commits every
 * link or none. The resulting count is reported through getParametros.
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
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaModel;
import es.model.wse.model.WseOperadorModel;
import es.model.wse.model.WseOperadorPapelModel;
import es.model.wse.model.WsePapelModel;
import es.solbetra.business.exportacao.portal.ExportacaoOperadorPortalBO;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the chosen EsPortal role to the people admitted in the period who do not have it yet,
 * creating their operator of the entity when they have none.
 */
public class GerarOperadorPortalTarefa implements TarefaGerenciavelComConexao {
	
	private ExportacaoOperadorPortalFormulario formulario;
	private AuxSessionModel auxSession;
	/**
	 * Links inserted in the last run, shown by getParametros; meaningful only after
	 * executaTarefaGerenciada.
	 */
	private int quantidade;

	public GerarOperadorPortalTarefa(ExportacaoOperadorPortalFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Checked before any write, so an unknown role leaves the database untouched.
			WsePapelModel papel = conexao.buscar(WsePapelModel.class, formulario.getIdPapelEsPortal());
			if (papel == null) {
				throw new InconsistenciasException("Papel do EsPortal não encontrado.");
			}
			List<SrhPessoaPublicaModel> pessoas = new ExportacaoOperadorPortalBO(conexao).listarPessoaPublicaPorPeriodo(formulario, auxSession.getCodEntidade());
			conexao.beginTransaction();
			try {
				Set<Integer> pessoasAtendidas = new HashSet<Integer>();
				for (SrhPessoaPublicaModel pessoaPublica : pessoas) {
					// One operator per person, even with several matrículas admitted in the period.
					if (!pessoasAtendidas.add(pessoaPublica.getPessoaFisica().getCodPessoa())) {
						continue;
					}
					WseOperadorPapelModel operadorPapel = new WseOperadorPapelModel();
					// May insert a new operator; that insert belongs to this transaction and is
					// undone on rollback.
					operadorPapel.setOperador(obterOperador(pessoaPublica, auxSession.getCodEntidade(), conexao));
					operadorPapel.setPapel(papel);
					conexao.inserir(operadorPapel);
					// Counts links, which is at most one per distinct person.
					quantidade++;
				}
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
	
	/**
	 * The entity's operator of the person, created (login = CPF digits) when there is none.
	 */
	static WseOperadorModel obterOperador(SrhPessoaPublicaModel pessoaPublica, Integer codEntidade, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(WseOperadorModel.class);
		consulta.concatenar(" SELECT operador FROM WseOperadorModel operador ");
		consulta.concatenar(" WHERE operador.pessoa.codPessoa = :codPessoa ");
		consulta.concatenar(" AND operador.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codPessoa", pessoaPublica.getPessoaFisica().getCodPessoa());
		consulta.adicionarParametro("codEntidade", codEntidade);
		WseOperadorModel operador = conexao.buscarPrimeiroResultado(consulta);
		if (operador != null) {
			return operador;
		}
		operador = new WseOperadorModel();
		operador.setLogin(pessoaPublica.getPessoaFisica().getCpf() == null ? pessoaPublica.getMatricula().toString() : pessoaPublica.getPessoaFisica().getCpf().replaceAll("\\D", ""));
		operador.setPessoa(conexao.getEntityManager().getReference(PessoaModel.class, pessoaPublica.getPessoaFisica().getCodPessoa()));
		operador.setEntidade(conexao.getEntityManager().getReference(EntidadeModel.class, codEntidade));
		return conexao.inserir(operador);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERACAO_OPERADOR_PORTAL;
	}

	@Override
	public String getParametros() {
		return "Papel: " + formulario.getIdPapelEsPortal() + "\nPeríodo: " + formulario.getMesInicioCompetencia() + "/" + formulario.getAnoInicioCompetencia()
				+ " a " + formulario.getMesFimCompetencia() + "/" + formulario.getAnoFimCompetencia() + "\nOperadores: " + quantidade + "\n";
	}

	@Override
	public Arquivo getArquivoTarefa() {
		// No file is produced; the result is the inserted data.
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
