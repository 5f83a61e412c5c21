/*
 * Groups stateless queries for the eSocial senders. Each method receives the connection, and most
 * also receive the entity code instead of reading a session. The queries cover table 6 countries,
 * e-Consignado contracts, serious illness of retirees and pensioners, leaves and vacations around
 * the second phase date, other active registrations of a person, and retirement or pension end
 * dates.
 */
package es.solbetra.business.esocial;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.pessoa.MolestiaGraveEsocialVO;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Queries shared by the eSocial senders (non-periodic registrations and the periodic generators).
 */
public class EsocialBO {

	public List<SrhEsocialTabela6Model> recuperarPaisesEsocialTabela6(Conexao conexao) {
		// Lists every row of table 6, with no entity filter.
		return conexao.listar(SrhEsocialTabela6Model.class);
	}

	/**
	 * e-Consignado contracts with a value launched in the competencia, with the person and the
	 * launched values at hand for the descFolha of S-1200/S-2299.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhMovimentoEConsignadoModel> buscarMovimentoEConsignado(Conexao conexao, Integer mes, Integer ano, String cpf, Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoEConsignadoModel.class);

		// DISTINCT is needed because the join to the launched values yields one row per value, so
		// a contract with several values in the competencia would otherwise repeat. The person and
		// the natural person are fetched with it.
		consulta.concatenar(" SELECT DISTINCT movimento FROM SrhMovimentoEConsignadoModel movimento ");
		consulta.concatenar(" JOIN FETCH movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// A plain join, so the launched values only filter the contracts and are not loaded by
		// this query.
		consulta.concatenar(" JOIN movimento.setListaValorLancado eConsignadoValor ");
		consulta.concatenar(" JOIN eConsignadoValor.valorLancado valorLancado ");
		consulta.concatenar(" JOIN valorLancado.competencia competencia ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :nrMesCompetencia ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :nrAnoCompetencia ");

		// The CPF narrows the result only when it is given; null or empty lists all contracts of
		// the entity in the competencia.
		if (cpf != null && !cpf.isEmpty()) {
			consulta.concatenar(" AND pessoaFisica.cpf = :cpf ");
			consulta.adicionarParametro("cpf", cpf);
		}

		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("nrMesCompetencia", mes);
		consulta.adicionarParametro("nrAnoCompetencia", ano);
		return conexao.buscar(consulta);
	}

	/**
	 * Retirees and pensioners of the entity with a serious illness (molestia grave) informed, with
	 * the period it covers.
	 */
	public List<MolestiaGraveEsocialVO> buscarAposentadoPensionistaMolestiaGrave(Conexao conexao, Integer codEntidade) {
		List<MolestiaGraveEsocialVO> lista = new ArrayList<>();
		// Retirees are listed before pensioners, and the two results are joined with no removal of
		// duplicates.
		lista.addAll(buscarMolestiaGrave(conexao, codEntidade, "SrhAposentadoModel"));
		lista.addAll(buscarMolestiaGrave(conexao, codEntidade, "SrhPensionistaModel"));
		return lista;
	}

	@SuppressWarnings("unchecked")
	private List<MolestiaGraveEsocialVO> buscarMolestiaGrave(Conexao conexao, Integer codEntidade, String entidadeBeneficiario) {
		ConsultaComParametros consulta = new ConsultaComParametros(MolestiaGraveEsocialVO.class);

		consulta.concatenar(" SELECT new ");
		consulta.concatenar(MolestiaGraveEsocialVO.class.getName());
		// The VO needs a constructor taking the id, start date and end date in this order.
		consulta.concatenar(" (beneficiario.idPessoaPublica, beneficiario.dataInicioMolestiaGrave, beneficiario.dataFimMolestiaGrave) ");
		// The entity name is spliced into the query text, and only the two fixed names passed by
		// buscarAposentadoPensionistaMolestiaGrave reach here.
		consulta.concatenar(" FROM " + entidadeBeneficiario + " beneficiario ");
		consulta.concatenar(" WHERE beneficiario.entidade.codEntidade = :codEntidade ");
		// Only the start date is required, so the end date in the VO may be null.
		consulta.concatenar(" AND beneficiario.dataInicioMolestiaGrave IS NOT NULL ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		return conexao.buscar(consulta);
	}

	/**
	 * Leaves of the person in force when the eSocial second phase started and not ended before the
	 * limit date of the dismissal parameter, the most recent first.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> recuperarAfastamentosDuranteInicioPrimeiraFase(Date dataLimite, Integer codEntidade, Conexao conexao, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);

		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN FETCH afastamento.tipoAfastamento tipoAfastamento ");
		consulta.concatenar(" JOIN afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// The leave must have started on or before the second phase date.
		consulta.concatenar(" AND afastamento.dtInicioAfastamento <= :inicioSegundaFase ");
		// The leave must also be open or end on or after the limit date, with both bounds
		// inclusive.
		consulta.concatenar(" AND (afastamento.dtFinalAfastamento IS NULL OR afastamento.dtFinalAfastamento >= :dataLimite) ");
		consulta.concatenar(" ORDER BY afastamento.dtInicioAfastamento DESC ");

		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("inicioSegundaFase", EsocialUtils.SEGUNDA_FASE);
		// A null limit falls back to the second phase date, which keeps only leaves still running
		// on that day.
		consulta.adicionarParametro("dataLimite", dataLimite != null ? dataLimite : EsocialUtils.SEGUNDA_FASE);
		return conexao.buscar(consulta);
	}

	/**
	 * Vacation enjoyment periods of the person running when the eSocial second phase started.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPeriodoFeriasModel> recuperarPeriodoFeriasConsiderandoPeriodoSegundaFase(Integer codEntidade, Conexao conexao, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPeriodoFeriasModel.class);

		consulta.concatenar(" SELECT periodo FROM SrhPeriodoFeriasModel periodo ");
		consulta.concatenar(" JOIN FETCH periodo.ferias ferias ");
		consulta.concatenar(" JOIN ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		// Both bounds are inclusive, so a period that starts or ends exactly on the second phase
		// date counts.
		consulta.concatenar(" AND periodo.dtInicio <= :inicioSegundaFase ");
		consulta.concatenar(" AND periodo.dtFim >= :inicioSegundaFase ");
		consulta.concatenar(" ORDER BY periodo.dtInicio ");

		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("inicioSegundaFase", EsocialUtils.SEGUNDA_FASE);
		return conexao.buscar(consulta);
	}

	/**
	 * Other active registrations (no dismissal without reinstatement, no end of retirement or
	 * pension) of the same natural person that carry an eSocial worker category.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> listaPessoaPublicasComCategoriaAtivasPorCodPessoa(Integer codPessoa, Integer idPessoaPublica, Integer codEntidade, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);

		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		// An inner fetch join, so registrations with no worker category are left out.
		consulta.concatenar(" JOIN FETCH pessoaPublica.categoriaTrabalhadorTabela1 categoria ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		// Leaves out the registration the caller already has.
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica <> :idPessoaPublica ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		// A dismissal excludes the registration only when it has no reinstatement, so a reinstated
		// registration stays in the list.
		consulta.concatenar("   AND rescisao.reintegracaoMatricula IS NULL ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		// Any end of retirement or pension excludes the registration, whatever its date.
		consulta.concatenar("   SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		consulta.concatenar("   WHERE terminoAposentadoria.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
		consulta.concatenar("   WHERE terminoPensao.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscar(consulta);
	}

	public Date obterDataTerminoAposentadoria(Conexao conexao, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(Date.class);
		// MAX gives the latest end date, or null when the person has none.
		consulta.concatenar(" SELECT MAX(terminoAposentadoria.dtTermino) FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
		consulta.concatenar(" WHERE terminoAposentadoria.aposentado.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscarResultadoUnico(consulta);
	}

	public Date obterDataTerminoPensao(Conexao conexao, Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(Date.class);
		consulta.concatenar(" SELECT MAX(terminoPensao.dtTermino) FROM SrhTerminoPensaoModel terminoPensao ");
		consulta.concatenar(" WHERE terminoPensao.pensionista.idPessoaPublica = :idPessoaPublica ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return conexao.buscarResultadoUnico(consulta);
	}
}
