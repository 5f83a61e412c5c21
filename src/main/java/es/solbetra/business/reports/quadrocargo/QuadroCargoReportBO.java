/*
 * Builds the position table report for one month: it loads the entity's positions with their
 * vacancy counts, then attaches to each position the people currently holding it and the people
 * assigned to it through an occupation-code record. process drives the work. It first runs three
 * independent queries (positions, creation-act links grouped by position number, and current
 * person-position links), then groups the links by position id in memory. Next, for each position
 * with holders, it fills the people list and runs one more query. Every query filters by the
 * entity code from the DAO session, and the date-dependent ones use the month's last day as their
 * cut-off.
 */
package es.solbetra.business.reports.quadrocargo;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatObject;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.rh.type.TpSimNaoType;
import es.solbetra.business.cargo.CargoModelViewFiltroTela;
import es.solbetra.business.reports.cargo.CargoReportModelView;
import es.solbetra.business.reports.cargo.PessoaPublicaRelatorioCargosModelView;
import es.solbetra.business.reports.model.ListagemCargoReportModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.ato.SrhVinculoAtoCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCargoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class QuadroCargoReportBO {

	/**
	 * Runs every query and supplies the session whose entity code scopes them all.
	 */
	private DaoBase dao;

	public QuadroCargoReportBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Returns a model holding the filter values, the month description and the positions. The
	 * position id and type only narrow the position query when they are non-null.
	 * exibeCargosExtintos must not be null, since carregarCargos calls getBoolean on it.
	 */
	public ListagemCargoReportModel process(QuadroCargoParametrosTransparenciaParametrosWebService parametrosWS,
			TpSimNaoType exibeCargosExtintos) {
		ListagemCargoReportModel cargoReportModel = new ListagemCargoReportModel();

		// The id and type are stored on the report model first because carregarCargos reads them
		// back from it to decide which filters to add.
		cargoReportModel.setIdSrhCargo(parametrosWS.getIdCargo());
		cargoReportModel.setTpCargo(parametrosWS.getTpCargo());
		// Month and year form the competência whose last day is the cut-off for every date filter
		// below.
		SrhCompetenciaModel competencia = new SrhCompetenciaModel(parametrosWS.getCompetencia().getMes(), parametrosWS.getCompetencia().getAno());
		cargoReportModel.setCompetencia(competencia.getDescricao());

		List<CargoReportModelView> cargosModelView = carregarCargos(cargoReportModel, competencia, exibeCargosExtintos);
		CargoModelViewFiltroTela srhCargoModelViewFiltroTela = new CargoModelViewFiltroTela();
		srhCargoModelViewFiltroTela.setTpSimNaoCargoExtinto(es.solbetra.types.TpSimNaoType.NAO);
		srhCargoModelViewFiltroTela.setCompetencia(competencia.paraCompetencia());

		Map<String, List<SrhVinculoAtoCargoModel>> mapVinculoAtoCargoTipoMovimentacaoCriacaoCargo = obterListVinculoAtoCargoTipoMovimentacaoCriacaoCargo();

		List<PessoaPublicaCargoDTO> pessoasVinculadas = consultaPessoasVinculadas(competencia);

		// Positions with no current holder get no key here, so the lookup below returns null for
		// them.
		Map<Integer, List<SrhPessoaPublicaModel>> mapPessoasVinculadasPorCargo = pessoasVinculadas.stream().collect(Collectors.groupingBy(
				PessoaPublicaCargoDTO::getIdSrhCargo,
				Collectors.mapping(PessoaPublicaCargoDTO::getPessoaPublica, Collectors.toList())));

		for (CargoReportModelView cargo : cargosModelView) {
			List<SrhPessoaPublicaModel> pessoasVinculadasAoCargo = mapPessoasVinculadasPorCargo.get(cargo.getIdSrhCargo());
			// A position without holders keeps its people and funcaoConfianca lists unset, and its
			// occupation-code query is skipped, even though its vacancy count may include
			// occupation-code assignments.
			if (pessoasVinculadasAoCargo != null) {
				// Creation acts are looked up by position number, matching how they were grouped.
				// A position with no such act gets null, which obteNrAtoCriacao turns into " - ".
				cargo.setPessoas(getListaDePessoasVinculasAoCargo(pessoasVinculadasAoCargo, mapVinculoAtoCargoTipoMovimentacaoCriacaoCargo.get(cargo.getNrCargo())));
				// Issues one query per position that has holders.
				cargo.setFuncaoConfianca(getListaDePessoasVinculasPorFuncaoConfianca(cargo.getNrCargo(), competencia));
			}
		}

		cargoReportModel.setCargos(cargosModelView);

		return cargoReportModel;
	}

	/**
	 * Each parameter is added right after its ? in the text, keeping the values in placeholder
	 * order. The select list fixes the array indices read by
	 * transformaArrayObjectToCargoModelViewList: 0 number, 1 name, 2 type, 3 group, 4 monthly
	 * hours, 5 weekly hours, 6 extinction date, 7 initial level, 8 final level, 9 vacancies, 10
	 * occupied, 11 table name, 12 id.
	 */
	private List<CargoReportModelView> carregarCargos(ListagemCargoReportModel cargoReportModel, SrhCompetenciaModel competencia, TpSimNaoType exibeCargosExtintos) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   c.nrCargo, ");
		consulta.concatenar("   c.nmCargo, ");
		consulta.concatenar("   c.tpCargo, ");
		consulta.concatenar("   go.nmGrupo, ");
		consulta.concatenar("   cch.nrCargaMensal, ");
		consulta.concatenar("   cch.nrCargaSemanal, ");
		consulta.concatenar("   c.dataExtincaoCargo, ");
		consulta.concatenar("   nsi.nrNivelSalarial as nvli,");
		consulta.concatenar("   nsf.nrNivelSalarial as nvlf, ");
		consulta.concatenar("   c.nrVagas,");
		// Inicio da subconsulta escalar
		consulta.concatenar("   ( ");
		consulta.concatenar("     ( ");
		consulta.concatenar("       SELECT ");
		consulta.concatenar("         COUNT(cargo.idSrhCargo) ");
		consulta.concatenar("       FROM ");
		consulta.concatenar("         SrhPessoaPublicaCargoModel ppCargo ");
		consulta.concatenar("       JOIN ");
		consulta.concatenar("         ppCargo.cargo cargo ");
		consulta.concatenar("       WHERE ");
		// A record counts as current when its dataAtualizacao equals the latest dataAtualizacao
		// among the person's records that carry that person's latest dtAlteracaoCargo up to the
		// month's last day.
		consulta.concatenar("         ppCargo.dataAtualizacao = ( ");
		consulta.concatenar("             SELECT MAX(ppCg1.dataAtualizacao) ");
		consulta.concatenar("             FROM SrhPessoaPublicaCargoModel ppCg1 ");
		consulta.concatenar("             WHERE ppCg1.pessoaPublica.idPessoaPublica = ppCargo.pessoaPublica.idPessoaPublica ");
		consulta.concatenar("               AND ppCg1.dtAlteracaoCargo = ( ");
		consulta.concatenar("                   SELECT MAX(ppCg2.dtAlteracaoCargo) ");
		consulta.concatenar("                   FROM SrhPessoaPublicaCargoModel ppCg2 ");
		consulta.concatenar("                   WHERE ppCg2.pessoaPublica.idPessoaPublica = ppCg1.pessoaPublica.idPessoaPublica ");
		consulta.concatenar("                     AND ppCg2.dtAlteracaoCargo <= ? ");
		consulta.adicionarParametro(competencia.getUltimoDia());
		consulta.concatenar("               ) ");
		consulta.concatenar("         ) ");
		consulta.concatenar("         AND cargo.idSrhCargo = c.idSrhCargo ");
		consulta.concatenar("         AND NOT EXISTS ( ");
		consulta.concatenar("             SELECT 1 ");
		consulta.concatenar("             FROM SrhRescisaoModel r ");
		consulta.concatenar("             WHERE r.pessoaPublica.idPessoaPublica = ppCargo.pessoaPublica.idPessoaPublica ");
		// A termination with a linked reinstatement is ignored, so a reinstated person counts
		// again.
		consulta.concatenar("               AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar("               AND r.dtRescisao <= ? ");
		consulta.adicionarParametro(competencia.getUltimoDia());
		consulta.concatenar("         ) ");
		consulta.concatenar("     ) ");
		consulta.concatenar("     + ");
		consulta.concatenar("     ( ");
		consulta.concatenar("       SELECT ");
		consulta.concatenar("         COUNT(cbo.idPessoaPublicaCbo) ");
		consulta.concatenar("       FROM ");
		consulta.concatenar("         SrhPessoaPublicaCboModel cbo ");
		consulta.concatenar("       JOIN ");
		consulta.concatenar("         cbo.pessoaPublica ppCbo ");
		consulta.concatenar("       WHERE ");
		consulta.concatenar("         ppCbo.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar("         AND cbo.cargo IS NOT NULL ");
		consulta.concatenar("         AND cbo.cargo.idSrhCargo = c.idSrhCargo ");
		consulta.concatenar("         AND ( ");
		consulta.concatenar("               cbo.dataFim IS NULL ");
		consulta.concatenar("               OR cbo.dataFim >= ? ");
		consulta.adicionarParametro(competencia.getUltimoDia());
		consulta.concatenar("         ) ");
		// Only the person's highest-id occupation-code record is considered. It counts only if it
		// is open or ends on or after the last day.
		consulta.concatenar("         AND cbo.idPessoaPublicaCbo = ( ");
		consulta.concatenar("             SELECT MAX(cbo2.idPessoaPublicaCbo) ");
		consulta.concatenar("             FROM SrhPessoaPublicaCboModel cbo2 ");
		consulta.concatenar("             WHERE cbo2.pessoaPublica = ppCbo ");
		consulta.concatenar("         ) ");
		consulta.concatenar("     ) ");
		consulta.concatenar("   ) AS nrVagasOcupadas,");
		// Fim da subconsulta escalar
		consulta.concatenar("   t.nmTabelaNivelSalarial, ");
		consulta.concatenar("   c.idSrhCargo ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhCargoModel c ");
		// Inner joins drop positions that lack an initial level, table, final level or group. The
		// load-hours join is left, so positions without it still appear, with nulls at indices 4
		// and 5.
		consulta.concatenar("     INNER JOIN c.nivelSalarialInicial nsi ");
		consulta.concatenar("     INNER JOIN nsi.tabela t ");
		consulta.concatenar("     INNER JOIN c.nivelSalarialFinal nsf ");
		consulta.concatenar("     LEFT JOIN c.cargaHoraria cch ");
		consulta.concatenar("     INNER JOIN c.grupoOcupacional go ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   c.entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (cargoReportModel.getIdSrhCargo() != null) {
			consulta.concatenar("  AND c.idSrhCargo = ?");
			consulta.adicionarParametro(cargoReportModel.getIdSrhCargo());
		}

		if (cargoReportModel.getTpCargo() != null) {
			consulta.concatenar(" AND c.tpCargo = ? ");
			consulta.adicionarParametro(cargoReportModel.getTpCargo());
		}

		// Extinct positions, meaning those with any extinction date, are left out unless the flag
		// is true.
		if (!exibeCargosExtintos.getBoolean()) {
			consulta.concatenar(" AND c.dataExtincaoCargo IS NULL ");
		}

		List<CargoReportModelView> cargosModelView = transformaArrayObjectToCargoModelViewList(dao.search(Object.class, consulta));
		return cargosModelView;
	}

	/**
	 * Loads the entity's position-act links whose movement-type number equals the value below,
	 * grouped by position number so process can look them up per position.
	 */
	private Map<String, List<SrhVinculoAtoCargoModel>> obterListVinculoAtoCargoTipoMovimentacaoCriacaoCargo() {
		Integer tipoMovimentoDeCriacaoDeCargos = 7;

		ConsultaComParametros consulta = new ConsultaComParametros(SrhVinculoAtoCargoModel.class);
		consulta.concatenar(" SELECT ");
		consulta.concatenar("   vinculo ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhVinculoAtoCargoModel vinculo ");
		consulta.concatenar("   JOIN vinculo.entidade entidade ");
		consulta.concatenar("   JOIN vinculo.tipoMovimentoCargo tipoMovimentoCargo ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("     entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND tipoMovimentoCargo.nrTipoMovimentoCargo = :nrTipoMovimentoCargo ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("nrTipoMovimentoCargo", tipoMovimentoDeCriacaoDeCargos);

		List<SrhVinculoAtoCargoModel> lista = dao.buscar(consulta);
		// The keys are position number strings. A position with no matching link has no entry.
		Map<String, List<SrhVinculoAtoCargoModel>> map = lista.stream().collect(Collectors.groupingBy(SrhVinculoAtoCargoModel::getNrCargo));

		return map;
	}

	/**
	 * Each result row is an Object[] laid out in the select order of carregarCargos.
	 */
	private List<CargoReportModelView> transformaArrayObjectToCargoModelViewList(List<Object> search) {
		List<CargoReportModelView> cargosModel = new ArrayList<>();
		for (Object obj : search) {
			Object[] oa = (Object[]) obj;
			CargoReportModelView cargoModelView = new CargoReportModelView();
			cargoModelView.setNrCargo((String) oa[0]);
			cargoModelView.setNmCargo((String) oa[1]);
			// Index 2 is skipped here because populaTipoCargo converts it.
			cargoModelView.setGrupoOcupacional((String) oa[3]);

			populaCargaHorariaMensal(oa, cargoModelView);
			populaCargaHorariaSemanal(oa, cargoModelView);
			populaTipoCargo(oa, cargoModelView);
			populaNivelSalarialFinal(oa, cargoModelView);
			populaExtinto(oa, cargoModelView);

			cargoModelView.setNivelSalarialInicial(TreatObject.getStringFromObject(oa[7]));
			cargoModelView.setNrVagas(TreatObject.getIntegerFromObject(oa[9]));
			cargoModelView.setVagasOcupadas(TreatObject.getIntegerFromObject(oa[10]));
			// No floor is applied, so 5 vacancies with 7 occupied gives -2.
			cargoModelView.setVagasDisponiveis(cargoModelView.getNrVagas() - cargoModelView.getVagasOcupadas());
			cargoModelView.setDsTabela(TreatObject.getStringFromObject(oa[11]));
			cargoModelView.setIdSrhCargo(TreatObject.getIntegerFromObject(oa[12]));

			cargosModel.add(cargoModelView);
		}
		return cargosModel;
	}

	/**
	 * Obtém o número do ato de criação do cargo com data igual à data de
	 * início da pessoa ou, não havendo, o mais recente anterior a ela.
	 * 
	 * @return Número do ato ou " - " se nenhum for encontrado
	 */
	private String obteNrAtoCriacao(SrhPessoaPublicaModel pp, List<SrhVinculoAtoCargoModel> listVinculoAtoCargoTipoMovimentacaoCriacaoCargo) {
		// Both dates are truncated to midnight, so an act on the start day matches whatever its
		// time.
		Date dtAuxiliar = null;
		String nrAto = " - ";

		if (listVinculoAtoCargoTipoMovimentacaoCriacaoCargo != null) {
			for (SrhVinculoAtoCargoModel vinculo : listVinculoAtoCargoTipoMovimentacaoCriacaoCargo) {
				Date dtAto = TreatDate.ajustaHoraParaZeroHoras(vinculo.getAtoCargo().getDtAto());
				Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(pp.getDataInicio());
				// Tracks the latest act strictly before the start date. For example, acts on day 1
				// and day 10 with a start on day 15 yield day 10's number. Between two acts on the
				// same earlier day, the first one in the list is kept.
				if (dtAto.before(dataInicio)) {
					if (dtAuxiliar == null) {
						dtAuxiliar = dtAto;
						nrAto = vinculo.getAtoCargo().getNrAto();
					} else if (dtAuxiliar.before(dtAto)) {
						dtAuxiliar = dtAto;
						nrAto = vinculo.getAtoCargo().getNrAto();
					}
				}

				// An exact match returns at once, overriding any earlier act already chosen.
				if (dtAto.equals(dataInicio)) {
					return vinculo.getAtoCargo().getNrAto();
				}
			}
		}
		return nrAto;
	}

	/**
	 * Applies the same current-record and termination rules as the first count in carregarCargos,
	 * and also requires that the person started by the month's last day. The named parameter
	 * ultimoDiaCompetencia appears three times but is bound once, by name.
	 */
	private List<PessoaPublicaCargoDTO> consultaPessoasVinculadas(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaPublicaCargoDTO.class);
		// The constructor expression builds the DTOs directly in the query, with the person first
		// and then the position id.
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(PessoaPublicaCargoDTO.class.getName());
		consulta.concatenar(" (pessoaPublica, cargo.idSrhCargo)");
		consulta.concatenar(" FROM SrhPessoaPublicaCargoModel pessoaPublicaCargo ");
		consulta.concatenar(" JOIN pessoaPublicaCargo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublicaCargo.cargo cargo ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDiaCompetencia");
		consulta.concatenar(" AND NOT EXISTS ( ");
		// O filtro de data de rescisão na competência é aplicado apenas aqui:
		consulta.concatenar(" 	SELECT rescisao.idRescisao ");
		consulta.concatenar("  FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("  WHERE pessoaPublica.idPessoaPublica = rescisao.pessoaPublica.idPessoaPublica ");
		consulta.concatenar("  AND rescisao.dtRescisao <= :ultimoDiaCompetencia");
		consulta.concatenar("  AND rescisao.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND pessoaPublicaCargo.dataAtualizacao = ( ");
		consulta.concatenar(" 	SELECT MAX(pc.dataAtualizacao) FROM SrhPessoaPublicaCargoModel pc ");
		consulta.concatenar(" 	WHERE pc.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		consulta.concatenar(" 	AND pc.dtAlteracaoCargo = ( ");
		consulta.concatenar(" 		SELECT MAX(pc1.dtAlteracaoCargo) FROM SrhPessoaPublicaCargoModel pc1 ");
		consulta.concatenar(" 		WHERE pc1.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		// O filtro de data alteração do cargo na competência é aplicado apenas
		// aqui:
		consulta.concatenar(" 		AND pc1.dtAlteracaoCargo <= :ultimoDiaCompetencia ");
		consulta.adicionarParametro("ultimoDiaCompetencia", competencia.getUltimoDia());
		consulta.concatenar(" 	) ");
		consulta.concatenar(" ) ");
		return dao.<PessoaPublicaCargoDTO>buscar(consulta);
	}

	/**
	 * Wraps each holder and attaches the creation act number chosen from this position's acts. A
	 * null act list gives " - " for everyone.
	 */
	private List<PessoaPublicaRelatorioCargosModelView> getListaDePessoasVinculasAoCargo(List<SrhPessoaPublicaModel> pessoasVinculadasAoCargo,
			List<SrhVinculoAtoCargoModel> listVinculoAtoCargoTipoMovimentacaoCriacaoCargo) {

		List<PessoaPublicaRelatorioCargosModelView> lista = new ArrayList<>();

		for (SrhPessoaPublicaModel pp : pessoasVinculadasAoCargo) {
			PessoaPublicaRelatorioCargosModelView mv = new PessoaPublicaRelatorioCargosModelView(pp);
			mv.setNrAto(this.obteNrAtoCriacao(pp, listVinculoAtoCargoTipoMovimentacaoCriacaoCargo));
			lista.add(mv);
		}
		return lista;
	}

	private void populaTipoCargo(Object[] obj, CargoReportModelView cargoModelView) {
		// valueOf needs the stored text to match a constant name exactly. Otherwise it throws
		// IllegalArgumentException, and a null type throws NullPointerException.
		TpCargoType tpCargo = TpCargoType.valueOf(obj[2].toString());
		cargoModelView.setTpCargo(tpCargo.getDescription());
	}

	private void populaNivelSalarialFinal(Object[] obj, CargoReportModelView cargoModelView) {
		// A null final level, which the inner join does not exclude when the level value itself is
		// null, becomes an empty string.
		if ((String) obj[8] == null) {
			cargoModelView.setNivelSalarialFinal("");
		} else {
			cargoModelView.setNivelSalarialFinal((String) obj[8]);
		}
	}

	private void populaExtinto(Object[] obj, CargoReportModelView cargoModelView) {
		// Any non-null extinction date, past or future, is shown as extinct.
		if (obj[6] == null) {
			cargoModelView.setExtincao("Não");
		} else {
			cargoModelView.setExtincao("Sim");
		}
	}

	private void populaCargaHorariaSemanal(Object[] obj, CargoReportModelView cargoModelView) {
		// Missing weekly hours, for example from the left-joined load row, become zero.
		if (obj[5] == null) {
			cargoModelView.setCargaHorariaSemanal(BigDecimal.ZERO);
		} else {
			cargoModelView.setCargaHorariaSemanal(TreatNull.getBigDecimalDeUmObject(obj[5]));
		}
	}

	private void populaCargaHorariaMensal(Object[] obj, CargoReportModelView cargoModelView) {
		// Missing monthly hours become zero, in the same way as the weekly value.
		if (obj[4] == null) {
			cargoModelView.setCargaHorariaMensal(BigDecimal.ZERO);
		} else {
			cargoModelView.setCargaHorariaMensal(TreatNull.getBigDecimalDeUmObject(obj[4]));
		}
	}

	/**
	 * Lists registration and name of people whose latest occupation-code record points to this
	 * position and is open at the month's end. It mirrors the second count in carregarCargos, but
	 * matches by position number instead of id.
	 */
	private List<PessoaPublicaRelatorioCargosModelView> getListaDePessoasVinculasPorFuncaoConfianca(String nrCargo, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaPublicaRelatorioCargosModelView.class);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(PessoaPublicaRelatorioCargosModelView.class.getName());
		consulta.concatenar(" (pp.matricula, pf.nome) ");
		consulta.concatenar(" FROM SrhPessoaPublicaCboModel cbo ");
		consulta.concatenar(" JOIN cbo.pessoaPublica pp ");
		consulta.concatenar(" JOIN pp.pessoaFisica pf ");
		consulta.concatenar(" JOIN pp.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND cbo.cargo IS NOT NULL ");
		consulta.concatenar(" AND cbo.cargo.nrCargo = :nrCargo ");
		consulta.concatenar(" AND ( ");
		consulta.concatenar("       cbo.dataFim IS NULL ");
		consulta.concatenar("       OR cbo.dataFim >= :dataReferencia ");
		consulta.concatenar(" ) ");
		// Subconsulta para garantir que seja o último registro do CBO para a
		// pessoa
		consulta.concatenar(" AND cbo.idPessoaPublicaCbo = ( ");
		consulta.concatenar("     SELECT MAX(cbo2.idPessoaPublicaCbo) ");
		consulta.concatenar("     FROM SrhPessoaPublicaCboModel cbo2 ");
		consulta.concatenar("     WHERE cbo2.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// The time is moved to midnight so that a CBO record ending on the last day of the month
		// still counts as active.
		consulta.adicionarParametro("dataReferencia", TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia()));
		consulta.adicionarParametro("nrCargo", nrCargo);

		return dao.<PessoaPublicaRelatorioCargosModelView>buscar(consulta);
	}

}
