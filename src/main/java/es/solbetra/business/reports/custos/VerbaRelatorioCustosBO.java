/*
 * Reads and changes the cost report verba links of the session's entity. The list query fetches
 * each link with its verba, ordered by group and verba number. gravar looks up the verba by number
 * in the same entity before inserting a link and reports results as form messages. excluir removes
 * a link only if it belongs to the entity and lets failures propagate.
 */
package es.solbetra.business.reports.custos;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.relatorio.cutos.verba.FormularioRelatorioCustos;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.SrhVerbaRelatorioCustosModel;

import java.util.List;

/**
 * The verbas of each group of the cost report configured for the session's entity. Each call
 * works on a connection of its own, and saving and deleting commit their own transaction.
 */
public class VerbaRelatorioCustosBO {

	private AuxSessionModel auxSession;

	public VerbaRelatorioCustosBO(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * JOIN FETCH loads each verba in the same query, so it is already filled when the connection
	 * closes on return.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhVerbaRelatorioCustosModel> obterListaVerbaRelatorioCustosModel() {
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaRelatorioCustosModel.class);
			consulta.concatenar(" SELECT verbaRelatorioCustos FROM SrhVerbaRelatorioCustosModel verbaRelatorioCustos ");
			consulta.concatenar(" JOIN FETCH verbaRelatorioCustos.verba verba ");
			consulta.concatenar(" WHERE verbaRelatorioCustos.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" ORDER BY verbaRelatorioCustos.tipoVerbaRelatorioCustos, verba.nrVerba ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			return conexao.buscar(consulta);
		}
	}

	/**
	 * Adds the verba of the form (by its number) to the group chosen.
	 */
	public FormularioRelatorioCustos gravar(FormularioRelatorioCustos formulario) {
		// Messages gathered here are attached to the form on every path, success or error.
		EsMensagens esMensagens = new EsMensagens();
		try (Conexao conexao = new Conexao(auxSession)) {
			ConsultaComParametros consulta = new ConsultaComParametros(SrhVerbaModel.class);
			consulta.concatenar(" SELECT verba FROM SrhVerbaModel verba ");
			consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
			consulta.concatenar(" AND verba.nrVerba = :nrVerba ");
			consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
			consulta.adicionarParametro("nrVerba", formulario.getVerbaRelatorioCustos().getNrVerba());
			// Takes the first verba with that number in the entity; if none is found, the call
			// ends with an error message and nothing written.
			SrhVerbaModel verba = conexao.buscarPrimeiroResultado(consulta);
			if (verba == null) {
				esMensagens.adicionarNovoErro("A verba [" + formulario.getVerbaRelatorioCustos().getNrVerba() + "] não está cadastrada.");
				formulario.setEsMensagens(esMensagens);
				return formulario;
			}

			SrhVerbaRelatorioCustosModel verbaRelatorioCustos = new SrhVerbaRelatorioCustosModel();
			verbaRelatorioCustos.setVerba(verba);
			verbaRelatorioCustos.setTipoVerbaRelatorioCustos(formulario.getVerbaRelatorioCustos().getTipoVerbaRelatorioCustos());
			// getReference gives the entity link without loading its row.
			verbaRelatorioCustos.setEntidade(conexao.getEntityManager().getReference(EntidadeModel.class, auxSession.getCodEntidade()));

			// Only the insert runs inside the transaction; a RuntimeException is rolled back and
			// reported as an error message instead of being thrown.
			conexao.beginTransaction();
			try {
				conexao.inserir(verbaRelatorioCustos);
				conexao.commitTransaction();
				esMensagens.adicionarNovoSucessoInsercao();
			} catch (RuntimeException e) {
				conexao.rollbackTransaction();
				esMensagens.adicionarNovoErro("Erro ao gravar a verba do relatório de custos.", e);
			}
		}
		formulario.setEsMensagens(esMensagens);
		return formulario;
	}

	public void excluir(Integer idVerbaRelatorioCustos) {
		try (Conexao conexao = new Conexao(auxSession)) {
			SrhVerbaRelatorioCustosModel verbaRelatorioCustos = conexao.buscar(SrhVerbaRelatorioCustosModel.class, idVerbaRelatorioCustos);
			// A missing id or a link of another entity ends the call silently, so callers get no
			// sign that nothing was removed.
			if (verbaRelatorioCustos == null || !verbaRelatorioCustos.getEntidade().getCodEntidade().equals(auxSession.getCodEntidade())) {
				return;
			}
			conexao.beginTransaction();
			try {
				conexao.excluir(verbaRelatorioCustos);
				conexao.commitTransaction();
			} catch (RuntimeException e) {
				// Unlike gravar, a failed delete is rolled back and rethrown.
				conexao.rollbackTransaction();
				throw e;
			}
		}
	}
}
