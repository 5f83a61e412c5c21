/*
 * Writes a payroll base straight into the database and hands back ids for later steps. Most public
 * helpers open their own Conexao in try-with-resources, and the ones that insert rows themselves
 * begin a transaction and commit before closing; those that take a Conexao run inside the caller's
 * transaction and never commit. Entities are built with novo, which sets fields by name through
 * campo, and are persisted with inserir. Folha carries ids, and later helpers reload the seeded
 * rows with conexao.buscar in their fresh connection. folhaBasica comes first, because the helpers
 * that take a Folha read what it set.
 */
package es.solbetra;

import es.common.business.pessoa.PessoaBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.LocalModel;
import es.solbetra.business.calculo.mensal.ExecucaoCalculoMensalBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhAgrupadorModel;
import es.solbetra.model.SrhAgrupadorVerbaModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhTabelaNivelSalarialModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.exportacao.sefip.SrhOcorrenciaSefipModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfFaixaModel;
import es.solbetra.model.lancamento.SrhReintegracaoMatriculaModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpLogDateTimeExecucaoCalcType;
import es.solbetra.types.TpMotivoRescisaoType;
import es.solbetra.types.TpMotivoTerminoAposentadoriaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpRegimeCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;
import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small, realistic payroll base in the session's (new) entity, for the tests of the calculations
 * and of what reads their results. {@link #folhaBasica(AuxSessionModel)} seeds:
 * <ul>
 * <li>the current competência (the session's month, created by CompetenciaBO as the program does) and
 * the entity's parameters (SrhParametroModel: every check off, regime COMPETENCIA);</li>
 * <li>the previdências RGPS "INSS" (vigência 01/01/2025, faixas 1518.00 7.5% / 2793.88 9% / 4190.83 12% /
 * 8157.41 14%, patronal 20% + RAT 1% x FAP 1) and RPPS "Instituto de Previdência dos Servidores"
 * (vigência 01/01/2025, one faixa 999999.99 at 14%, patronal 28%); the IRRF table of 05/2025 (isento
 * até 2428.80, 7.5/15/22.5/27.5%, 189.59 per dependant; from 2026 the Lei 15.270 exempts up to 5000.00);</li>
 * <li>a carga horária 8h/40h/200h, the salary table "1" with nível "A1" = {@link #SALARIO} since 2020,
 * the cargo "101 Agente Administrativo" (efetivo, nível inicial/final A1), a local de exercício of the
 * current year;</li>
 * <li>the pessoa física "Maria Aparecida Souza" and her EFETIVO matrícula {@link #MATRICULA} (since
 * 02/03/2020, in RGPS, with the cargo, the nível A1 and the local);</li>
 * <li>the verbas of the efetivos, each calculation type with its INSS (GERAL), RPPS (PROPRIA), IRRF and
 * net verbas and its agrupadores: monthly {@link #VENCIMENTO} VlRemuneracaoBasica() (INSS 951.62, IRRF
 * 1304.57, líquido 6743.81 on the 9000.00); 13th {@link #DECIMO} VlDecimo and the complementary
 * {@link #COMPLEMENTO_DECIMO}; férias {@link #FERIAS} VlFerias and {@link #TERCO_FERIAS}; termination
 * {@link #SALDO_SALARIO} VlSaldoSalario, {@link #DECIMO_RESCISAO} and {@link #INSS_DECIMO_RESCISAO};
 * complementary termination {@link #DIFERENCA_RESCISAO} VlLancado; and for APOSENTADO the monthly
 * {@link #PROVENTOS} and the end-of-retirement {@link #SALDO_PROVENTOS} and
 * {@link #DECIMO_TERMINO_APOSENTADORIA}.</li>
 * </ul>
 * {@link #folhaMensalCalculada} / {@link #calcularFolhaMensal} also run and record the monthly
 * calculation; {@link #ferias}, {@link #rescisao}, {@link #rescisaoComplementar}, {@link #reajuste},
 * {@link #aposentado}, {@link #terminoAposentadoria} add the events the other calculations take;
 * {@link #itensGravados} reads a recorded calculation back. {@link #verba} adds further verbas;
 * {@link #novo} and {@link #inserir} build and persist any entity whose fields have no setters.
 */
public final class DadosDeTeste {

	/**
	 * Current value of nível A1 (dated 2020-01-01), and so the vencimento from
	 * VlRemuneracaoBasica(). It lies above the top INSS faixa 8157.41, and the RGPS previdência is
	 * created with validarTetoPrevidencia SIM.
	 */
	public static final BigDecimal SALARIO = new BigDecimal("9000.00");
	/**
	 * Equal to VENCIMENTO, yet only the servidor's matrícula field takes it; VENCIMENTO is a verba
	 * number, and the code never compares the two.
	 */
	public static final int MATRICULA = 1001;
	public static final int VENCIMENTO = 1001;
	/**
	 * Monthly discount and net verba numbers. folhaBasica passes them as {INSS, RPPS, IRRF,
	 * LIQUIDO}, which is the index order verbasDePrevidenciaEIrrf reads, so INSS sits at index 0
	 * and IRRF at 2.
	 */
	public static final int INSS = 22004;
	public static final int IRRF = 22005;
	public static final int RPPS = 22010;
	public static final int LIQUIDO = 90001;
	/**
	 * Agrupador numbers: folhaBasica inserts one SrhAgrupadorModel per number, and verba formulas
	 * name them as CodAgrupador=<number>, e.g. VlDescontoPrevidencia(CodAgrupador=201,
	 * TipoPrevidencia=GERAL).
	 */
	public static final int AGRUPADOR_INSS = 201;
	public static final int AGRUPADOR_RPPS = 202;
	public static final int AGRUPADOR_IRRF = 203;
	/**
	 * Verba numbers of the DECIMO_2A_PARCELA calculation. Each of the five calculation types given
	 * discounts has its own net verba in the 9000x series, from LIQUIDO 90001 to
	 * LIQUIDO_RESCISAO_COMPLEMENTAR 90005.
	 */
	public static final int DECIMO = 42001;
	public static final int INSS_DECIMO = 42003;
	public static final int IRRF_DECIMO = 42004;
	public static final int RPPS_DECIMO = 42010;
	public static final int LIQUIDO_DECIMO = 90002;
	public static final int COMPLEMENTO_DECIMO = 43001;
	/**
	 * Verbas of the FERIAS calculation; FERIAS and TERCO_FERIAS share one formula, with the second
	 * divided by 3.
	 */
	public static final int FERIAS = 31001;
	public static final int TERCO_FERIAS = 31002;
	public static final int INSS_FERIAS = 32003;
	public static final int IRRF_FERIAS = 32004;
	public static final int RPPS_FERIAS = 32010;
	public static final int LIQUIDO_FERIAS = 90003;
	/**
	 * Férias previdência and IRRF bases; 207 serves both the INSS and the RPPS discounts of
	 * férias.
	 */
	public static final int AGRUPADOR_PREVIDENCIA_FERIAS = 207;
	public static final int AGRUPADOR_IRRF_FERIAS = 208;
	/**
	 * Verbas of the RESCISAO calculation; DECIMO_RESCISAO and INSS_DECIMO_RESCISAO work on
	 * agrupador 205 instead of 209/210.
	 */
	public static final int SALDO_SALARIO = 61001;
	public static final int DECIMO_RESCISAO = 61002;
	public static final int INSS_RESCISAO = 62004;
	public static final int IRRF_RESCISAO = 62005;
	public static final int RPPS_RESCISAO = 62010;
	/**
	 * Discount on DECIMO_RESCISAO. Its formula reads AGRUPADOR_PREVIDENCIA_DECIMO (205), the only
	 * agrupador DECIMO_RESCISAO feeds, so it stays apart from INSS_RESCISAO on 209.
	 */
	public static final int INSS_DECIMO_RESCISAO = 62053;
	public static final int LIQUIDO_RESCISAO = 90004;
	public static final int AGRUPADOR_PREVIDENCIA_RESCISAO = 209;
	public static final int AGRUPADOR_IRRF_RESCISAO = 210;
	/**
	 * Its formula VlLancado(nrVerba=71001) reads the value that rescisaoComplementar launches,
	 * through valorLancado, under this same number.
	 */
	public static final int DIFERENCA_RESCISAO = 71001;
	public static final int INSS_RESCISAO_COMPLEMENTAR = 72004;
	public static final int IRRF_RESCISAO_COMPLEMENTAR = 72005;
	public static final int RPPS_RESCISAO_COMPLEMENTAR = 72010;
	public static final int LIQUIDO_RESCISAO_COMPLEMENTAR = 90005;
	/**
	 * Verbas registered for APOSENTADO. PROVENTOS uses the same formula as VENCIMENTO but has a
	 * different verba number.
	 */
	public static final int PROVENTOS = 1002;
	public static final int SALDO_PROVENTOS = 81001;
	public static final int DECIMO_TERMINO_APOSENTADORIA = 81002;
	/**
	 * Fixed matrícula that aposentado() gives every retiree it creates.
	 */
	public static final int MATRICULA_APOSENTADO = 2001;
	/** Base of the 13th (the monthly remuneration), and the previdência and IRRF bases of the 13th. */
	public static final int AGRUPADOR_DECIMO = 204;
	/**
	 * Passed as both the INSS and the RPPS agrupador of the 13th discounts, so a single base feeds
	 * both; férias (207) and rescisão (209) repeat that pattern.
	 */
	public static final int AGRUPADOR_PREVIDENCIA_DECIMO = 205;
	public static final int AGRUPADOR_IRRF_DECIMO = 206;
	/** Admission of the matrícula and start of the cargo and nível. */
	public static final Date ADMISSAO = Date.valueOf("2020-03-02");

	/** What {@link #folhaBasica} seeded. */
	public static final class Folha {
		/**
		 * Read through CompetenciaBO before folhaBasica's transaction. Later helpers use its id
		 * and getPrimeiroDia, and calculoExecutado links it as is.
		 */
		public SrhCompetenciaModel competencia;
		public Integer codPessoa;
		/**
		 * Id of the EFETIVO matrícula MATRICULA; helpers reload the servidor by this id with
		 * conexao.buscar inside their own connection.
		 */
		public Integer idServidor;
		public Integer idCargo;
		public Integer idNivelSalarial;
		/**
		 * The servidor is enrolled in RGPS; aposentado() loads the RPPS one by idPrevidenciaRpps
		 * for the retiree.
		 */
		public Integer idPrevidenciaRgps;
		public Integer idPrevidenciaRpps;
		/**
		 * idLocalExercicio and idOcorrencia are reused by aposentado() for the retiree's local and
		 * ocorrência.
		 */
		public Integer idLocalExercicio;
		public Integer idOcorrencia;
		/** The agrupadores by number: base INSS, base RPPS, base IRRF. */
		public SrhAgrupadorModel agrupadorInss;
		public SrhAgrupadorModel agrupadorRpps;
		public SrhAgrupadorModel agrupadorIrrf;
		/**
		 * Kept as entities, not ids, so tests can pass them straight to verba() when they add
		 * verbas to these bases.
		 */
		public SrhAgrupadorModel agrupadorDecimo;
		public SrhAgrupadorModel agrupadorPrevidenciaDecimo;
		public SrhAgrupadorModel agrupadorIrrfDecimo;
		public SrhAgrupadorModel agrupadorPrevidenciaFerias;
		public SrhAgrupadorModel agrupadorIrrfFerias;
		public SrhAgrupadorModel agrupadorPrevidenciaRescisao;
		public SrhAgrupadorModel agrupadorIrrfRescisao;
		/** Set by {@link #calcularFolhaMensal}. */
		public Integer idCalculoMensal;
	}

	/**
	 * Holds only static helpers; never instantiated.
	 */
	private DadosDeTeste() {
	}

	/**
	 * Reads the competência outside any transaction, then inserts the rest in one transaction on
	 * one Conexao, committed only at the end. Each entity is inserted before any row that
	 * references it: the table before its nível, each agrupador before its verbas.
	 */
	public static Folha folhaBasica(AuxSessionModel sessao) {
		Folha folha = new Folha();
		// try-with-resources closes the Conexao both on return and on exception.
		try (Conexao conexao = new Conexao(sessao)) {
			DaoBase dao = new DaoBase(conexao, sessao);
			// getCompetenciaAtual runs before beginTransaction; its result is then stored as
			// competenciaImplantacao in the parameters and as Folha.competencia.
			folha.competencia = new CompetenciaBO(dao).getCompetenciaAtual();
			conexao.beginTransaction();
			Object entidade = sessao.getEntidade();
			// Every setting is given by field name through novo; a misspelt name makes campo throw
			// IllegalArgumentException before the commit.
			inserir(conexao, novo(SrhParametroModel.class, "entidade", entidade, "validarCompetenciaRpa", TpSimNaoType.NAO, "removerVerbaFuncaoSimples", TpSimNaoType.NAO,
					"removerVerbaFuncaoComposta", TpSimNaoType.NAO, "logRemoverVerbaFuncao", TpSimNaoType.NAO, "validarPatronalRGPS", TpSimNaoType.NAO,
					"validarDescontoPrevidenciaSeguradoRPPS", TpSimNaoType.NAO, "validarPatronalRPPS", TpSimNaoType.NAO, "tipoLogDateTimeExecucaoCalc",
					TpLogDateTimeExecucaoCalcType.NAO_EXECUTAR, "regimeCalculo", TpRegimeCalculoType.COMPETENCIA, "periodicoV2", TpSimNaoType.SIM, "fgtsAciRemuneracaoBase",
					TpSimNaoType.NAO, "bloquearQuandoCalcExecutado", TpSimNaoType.NAO, "insencaoIrrfModelistiaGrave", TpSimNaoType.NAO,
					"previdComBaseSomaPensionistasParaPensaoDividida", TpSimNaoType.NAO, "validarMatriculasCalculoGeracaoPeriodicos", TpSimNaoType.NAO,
					"validarAberturaTelaExecucaoCalculo", TpSimNaoType.NAO, "bloquearExecucaoCalculo", TpSimNaoType.NAO, "mesComercial", TpSimNaoType.NAO,
					"competenciaImplantacao", folha.competencia, "permiteRepetirVerbaAlternativaDentroDaCompetencia", TpSimNaoType.NAO,
					"permiteRepetirVerbaCoparticipacaoDentroDaCompetencia", TpSimNaoType.NAO, "permiteRepetirVerbaReembolsoDentroDaCompetencia", TpSimNaoType.NAO));

			// Each faixa row is {upper limit, rate %}. With patronal 20.00 and the RGPS type,
			// previdencia also sets RAT and FAP to 1.
			SrhPrevidenciaModel rgps = previdencia(conexao, entidade, TpPrevidenciaType.RGPS, "1", "INSS", "20.00", new String[][] { { "1518.00", "7.50" },
					{ "2793.88", "9.00" }, { "4190.83", "12.00" }, { "8157.41", "14.00" } });
			// A single faixa up to 999999.99, so a 9000.00 base falls wholly in the 14.00% faixa;
			// RAT and FAP stay 0 for RPPS.
			SrhPrevidenciaModel rpps = previdencia(conexao, entidade, TpPrevidenciaType.RPPS, "2", "Instituto de Previdência dos Servidores", "28.00",
					new String[][] { { "999999.99", "14.00" } });
			folha.idPrevidenciaRgps = rgps.getIdPrevidencia();
			folha.idPrevidenciaRpps = rpps.getIdPrevidencia();

			// IRRF table dated 2025-05-01, with 189.59 deducted per dependant; its faixas follow.
			SrhImpostoRendaPfModel irrf = inserir(conexao, novo(SrhImpostoRendaPfModel.class, "entidade", entidade, "dtVigenciaImpostoRendaPF",
					Date.valueOf("2025-05-01"), "vlAbateDependente", new BigDecimal("189.59"), "valorIsencaoInativos", new BigDecimal("1903.98"), "percentual",
					new BigDecimal("25.00")));
			// Rows are {upper limit, rate %, deduction}. Using the class comment's figures:
			// 9000.00 less INSS 951.62 is 8048.38, which is above 4664.68, so 8048.38 x 27.5% -
			// 908.73 = 1304.57, the IRRF stated there.
			String[][] faixasIrrf = { { "2428.80", "0", "0" }, { "2826.65", "7.50", "182.16" }, { "3751.05", "15.00", "394.16" }, { "4664.68", "22.50", "675.49" },
					{ "999999999.99", "27.50", "908.73" } };
			// Each faixa points to the table through impostoRendaPf; the table object itself gets
			// no collection here.
			for (String[] faixa : faixasIrrf) {
				inserir(conexao, novo(SrhImpostoRendaPfFaixaModel.class, "impostoRendaPf", irrf, "vlFaixaIr", new BigDecimal(faixa[0]), "vlAliquotaIr",
						new BigDecimal(faixa[1]), "vlDeducaoIr", new BigDecimal(faixa[2])));
			}

			// Daily 8, weekly 40 and monthly 200 hours; both the cargo and the servidor use it.
			SrhCargaHorariaModel cargaHoraria = inserir(conexao, novo(SrhCargaHorariaModel.class, "entidade", entidade, "cargaHorariaDiaria", new BigDecimal("8"),
					"nrCargaSemanal", new BigDecimal("40"), "nrCargaMensal", new BigDecimal("200")));
			SrhTabelaNivelSalarialModel tabela = inserir(conexao, novo(SrhTabelaNivelSalarialModel.class, "entidade", entidade, "nrTabelaNivelSalarial", "1",
					"nmTabelaNivelSalarial", "Quadro geral"));
			SrhNivelSalarialModel nivel = inserir(conexao, novo(SrhNivelSalarialModel.class, "tabela", tabela, "nrNivelSalarial", "A1"));
			// Value dated 2020-01-01, before ADMISSAO, so the nível has a value on the admission
			// day; reajuste adds later-dated rows to this same nível.
			inserir(conexao, novo(SrhNivelSalarialValorModel.class, "nivelSalarial", nivel, "dataDeAlteracao", Date.valueOf("2020-01-01"), "valor", SALARIO));
			folha.idNivelSalarial = nivel.getIdNivelSalarial();
			// Nível inicial and final are both A1, the only nível of the table.
			SrhCargoModel cargo = inserir(conexao, novo(SrhCargoModel.class, "entidade", entidade, "nrCargo", "101", "nmCargo", "Agente Administrativo", "tpCargo",
					es.solbetra.types.TpCargoType.CARGO_PROVIMENTO_EFETIVO, "nrVagas", 10, "nivelSalarialInicial", nivel, "nivelSalarialFinal", nivel, "cargaHoraria",
					cargaHoraria, "permiteHoraExtra", true, "permiteAdicionalNoturno", true, "periodoFixoVinteDias", false, "permiteInclusaoRais", true));
			folha.idCargo = cargo.getIdSrhCargo();

			// Built for the competência's year, the exercise the servidor works in.
			Scp55LocalExercicioModel local = localExercicio(conexao, sessao, folha.competencia.getNrAnoCompetencia());
			folha.idLocalExercicio = local.getIdLocalExercicio();

			// codPessoa comes from PessoaBO.getNextCodPessoa before the insert; the object is kept
			// in pessoa because the servidor below references it.
			SrhPessoaFisicaModel pessoa = novo(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(dao).getNextCodPessoa(), "nome", "Maria Aparecida Souza", "cpf",
					"52998224725", "cpfOuCnpj", "52998224725", "dataNascimento", Date.valueOf("1985-06-15"), "tpSexo", es.model.sgpm.types.TpSexoType.FEM,
					"nrPisPasep", "12056412547", "nmMae", "Helena Souza");
			inserir(conexao, pessoa);
			folha.codPessoa = pessoa.getCodPessoa();

			SrhOcorrenciaSefipModel ocorrencia = inserir(conexao, novo(SrhOcorrenciaSefipModel.class, "codigo", "00", "nome", "Sem exposição a agente nocivo"));
			// Enrolled in rgps (not rpps) and without FGTS; dataInicio, dtNomeacao and
			// dataEfetivacao all equal ADMISSAO.
			SrhServidorModel servidor = inserir(conexao, novo(SrhServidorModel.class, "pessoaFisica", pessoa, "matricula", MATRICULA, "dataInicio", ADMISSAO,
					"entidade", entidade, "tipoPessoaPublica", TipoPessoaPublicaType.EFETIVO, "previdencia", rgps, "localExercicio", local, "cargaHoraria", cargaHoraria,
					"ocorrencia", ocorrencia, "previdenciaComplementar", false, "temFgts", TpSimNaoType.NAO, "dtNomeacao", ADMISSAO,
					"dataEfetivacao", ADMISSAO));
			folha.idServidor = servidor.getIdPessoaPublica();
			folha.idOcorrencia = ocorrencia.getIdOcorrenciaSefip();
			// History rows of cargo, nível and local, each starting at ADMISSAO; dtAlteracaoCargo
			// gets a Timestamp of that date, while the other two get the Date.
			inserir(conexao, novo(SrhPessoaPublicaCargoModel.class, "pessoaPublica", servidor, "cargo", cargo, "dtAlteracaoCargo", new java.sql.Timestamp(ADMISSAO.getTime())));
			inserir(conexao, novo(SrhServidorNivelSalarialModel.class, "pessoaPublica", servidor, "nivelSalarial", nivel, "dtAlteracao", ADMISSAO));
			inserir(conexao, novo(SrhPessoaPublicaLocalExercicioModel.class, "pessoaPublica", servidor, "localExercicio", local, "dtAlteracao", ADMISSAO));

			// Agrupadores go in before the verbas whose SrhAgrupadorVerbaModel rows reference
			// them.
			folha.agrupadorInss = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_INSS));
			folha.agrupadorRpps = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_RPPS));
			folha.agrupadorIrrf = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_IRRF));
			folha.agrupadorDecimo = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_DECIMO));
			folha.agrupadorPrevidenciaDecimo = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_PREVIDENCIA_DECIMO));
			folha.agrupadorIrrfDecimo = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_IRRF_DECIMO));
			// VENCIMENTO feeds four bases: INSS 201, RPPS 202, IRRF 203 and the 13th 204.
			// VlDecimo, VlFerias and VlSaldoSalario all read CodAgrupador=204, which in this seed
			// only VENCIMENTO and PROVENTOS feed.
			verba(conexao, sessao, VENCIMENTO, "Vencimento", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM, "VlRemuneracaoBasica()", folha.agrupadorInss,
					folha.agrupadorRpps, folha.agrupadorIrrf, folha.agrupadorDecimo);
			// The empty suffix gives the names INSS, Contribuição previdência própria, IRRF and
			// Líquido; INSS reads 201, RPPS reads 202, and both count in 203.
			verbasDePrevidenciaEIrrf(conexao, sessao, TpCalculoType.MENSAL, new int[] { INSS, RPPS, IRRF, LIQUIDO }, "", AGRUPADOR_INSS, AGRUPADOR_RPPS,
					folha.agrupadorIrrf);

			// DECIMO feeds 205 (its previdência base) and 206 (its IRRF base), not the monthly 201
			// to 203.
			verba(conexao, sessao, DECIMO, "13º salário", TpCalculoType.DECIMO_2A_PARCELA, TpVerbaType.VANTAGEM, "VlDecimo(CodAgrupador=" + AGRUPADOR_DECIMO + ")",
					folha.agrupadorPrevidenciaDecimo, folha.agrupadorIrrfDecimo);
			// Same agrupador 205 for INSS and RPPS; the names end in " 13º", e.g. "INSS 13º".
			verbasDePrevidenciaEIrrf(conexao, sessao, TpCalculoType.DECIMO_2A_PARCELA, new int[] { INSS_DECIMO, RPPS_DECIMO, IRRF_DECIMO, LIQUIDO_DECIMO }, " 13º",
					AGRUPADOR_PREVIDENCIA_DECIMO, AGRUPADOR_PREVIDENCIA_DECIMO, folha.agrupadorIrrfDecimo);
			// No agrupadores, so this complement joins no base. Its formula is VlDecimo on 204
			// minus VlItemCalculoAno of verba 42001 in DECIMO_2A_PARCELA.
			verba(conexao, sessao, COMPLEMENTO_DECIMO, "Complemento do 13º salário", TpCalculoType.DECIMO_2A_PARCELA_COMP, TpVerbaType.VANTAGEM,
					"VlDecimo(CodAgrupador=" + AGRUPADOR_DECIMO + ") - VlItemCalculoAno(CodigoVD=" + DECIMO + ", TipoCalculo=DECIMO_2A_PARCELA)");

			folha.agrupadorPrevidenciaFerias = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_PREVIDENCIA_FERIAS));
			folha.agrupadorIrrfFerias = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_IRRF_FERIAS));
			// One formula shared by the two férias verbas; for TERCO_FERIAS it becomes
			// "VlFerias(CodAgrupador=204, TipoFerias=PND, TipoDiasFerias=DIASGOZO) / 3".
			String vlFerias = "VlFerias(CodAgrupador=" + AGRUPADOR_DECIMO + ", TipoFerias=PND, TipoDiasFerias=DIASGOZO)";
			verba(conexao, sessao, FERIAS, "Férias", TpCalculoType.FERIAS, TpVerbaType.VANTAGEM, vlFerias, folha.agrupadorPrevidenciaFerias, folha.agrupadorIrrfFerias);
			verba(conexao, sessao, TERCO_FERIAS, "1/3 de férias", TpCalculoType.FERIAS, TpVerbaType.VANTAGEM, vlFerias + " / 3", folha.agrupadorPrevidenciaFerias,
					folha.agrupadorIrrfFerias);
			// The férias discounts read 207 for both previdências and put themselves in 208.
			verbasDePrevidenciaEIrrf(conexao, sessao, TpCalculoType.FERIAS, new int[] { INSS_FERIAS, RPPS_FERIAS, IRRF_FERIAS, LIQUIDO_FERIAS }, " férias",
					AGRUPADOR_PREVIDENCIA_FERIAS, AGRUPADOR_PREVIDENCIA_FERIAS, folha.agrupadorIrrfFerias);

			folha.agrupadorPrevidenciaRescisao = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_PREVIDENCIA_RESCISAO));
			folha.agrupadorIrrfRescisao = inserir(conexao, novo(SrhAgrupadorModel.class, "nrAgrupador", AGRUPADOR_IRRF_RESCISAO));
			verba(conexao, sessao, SALDO_SALARIO, "Saldo de salário", TpCalculoType.RESCISAO, TpVerbaType.VANTAGEM, "VlSaldoSalario(CodAgrupador=" + AGRUPADOR_DECIMO + ")",
					folha.agrupadorPrevidenciaRescisao, folha.agrupadorIrrfRescisao);
			// Only agrupador 205: this 13th stays outside the agrupadores that INSS_RESCISAO (209)
			// and IRRF_RESCISAO (210) read, and INSS_DECIMO_RESCISAO, created at the end,
			// discounts it.
			verba(conexao, sessao, DECIMO_RESCISAO, "13º salário proporcional", TpCalculoType.RESCISAO, TpVerbaType.VANTAGEM,
					"VlDecimo(CodAgrupador=" + AGRUPADOR_DECIMO + ")", folha.agrupadorPrevidenciaDecimo);
			verbasDePrevidenciaEIrrf(conexao, sessao, TpCalculoType.RESCISAO, new int[] { INSS_RESCISAO, RPPS_RESCISAO, IRRF_RESCISAO, LIQUIDO_RESCISAO }, " rescisão",
					AGRUPADOR_PREVIDENCIA_RESCISAO, AGRUPADOR_PREVIDENCIA_RESCISAO, folha.agrupadorIrrfRescisao);
			// Its value comes from SrhValorLancadoModel rows of its own number, which
			// rescisaoComplementar inserts.
			verba(conexao, sessao, DIFERENCA_RESCISAO, "Diferenças salariais", TpCalculoType.RESCISAO_COMPLEMENTAR, TpVerbaType.VANTAGEM,
					"VlLancado(nrVerba=" + DIFERENCA_RESCISAO + ")", folha.agrupadorPrevidenciaRescisao, folha.agrupadorIrrfRescisao);
			verbasDePrevidenciaEIrrf(conexao, sessao, TpCalculoType.RESCISAO_COMPLEMENTAR, new int[] { INSS_RESCISAO_COMPLEMENTAR, RPPS_RESCISAO_COMPLEMENTAR,
					IRRF_RESCISAO_COMPLEMENTAR, LIQUIDO_RESCISAO_COMPLEMENTAR }, " rescisão complementar", AGRUPADOR_PREVIDENCIA_RESCISAO, AGRUPADOR_PREVIDENCIA_RESCISAO,
					folha.agrupadorIrrfRescisao);
			// Registered for APOSENTADO only; PROVENTOS feeds IRRF 203 and the 13th base 204 but
			// no previdência agrupador.
			verba(conexao, sessao, TipoPessoaPublicaType.APOSENTADO, PROVENTOS, "Proventos de aposentadoria", TpCalculoType.MENSAL, TpVerbaType.VANTAGEM,
					"VlRemuneracaoBasica()", folha.agrupadorIrrf, folha.agrupadorDecimo);
			// The TERMINO_APOSENTADORIA verbas join no agrupador, and no discount verbas are
			// created for that calculation type.
			verba(conexao, sessao, TipoPessoaPublicaType.APOSENTADO, SALDO_PROVENTOS, "Saldo de proventos", TpCalculoType.TERMINO_APOSENTADORIA, TpVerbaType.VANTAGEM,
					"VlSaldoSalario(CodAgrupador=" + AGRUPADOR_DECIMO + ")");
			verba(conexao, sessao, TipoPessoaPublicaType.APOSENTADO, DECIMO_TERMINO_APOSENTADORIA, "13º proporcional", TpCalculoType.TERMINO_APOSENTADORIA,
					TpVerbaType.VANTAGEM, "VlDecimo(CodAgrupador=" + AGRUPADOR_DECIMO + ")");
			// Created last. tipoLancamento PREVIDENCIA is set on the verba after inserir returns,
			// the same way verbasDePrevidenciaEIrrf marks its INSS and RPPS verbas.
			campo(verba(conexao, sessao, INSS_DECIMO_RESCISAO, "INSS 13º rescisão", TpCalculoType.RESCISAO, TpVerbaType.DESCONTO,
					"VlDescontoPrevidencia(CodAgrupador=" + AGRUPADOR_PREVIDENCIA_DECIMO + ", TipoPrevidencia=GERAL)"), "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
			// The single commit of the seed; the calculation helpers open new connections and read
			// these rows after it.
			conexao.commitTransaction();
		}
		return folha;
	}

	/**
	 * {@link #folhaBasica} and its monthly calculation, run and recorded by ExecucaoCalculoMensalBO
	 * (vencimento 9000.00, INSS 951.62, IRRF 1304.57, líquido 6743.81).
	 */
	public static Folha folhaMensalCalculada(AuxSessionModel sessao) {
		// folhaBasica commits and closes its connection before calcularFolhaMensal opens another,
		// so the calculation sees the committed base.
		return calcularFolhaMensal(sessao, folhaBasica(sessao));
	}

	/** Runs and records the monthly calculation of the base seeded (and maybe added to); sets idCalculoMensal. */
	public static Folha calcularFolhaMensal(AuxSessionModel sessao, Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			// ExecucaoCalculoMensalBO gets this connection and the session; no transaction is
			// begun here.
			new ExecucaoCalculoMensalBO(sessao, conexao).processar(null, new CalculoMensalFiltroTelaModelView());
			// getSingleResult throws NoResultException when the servidor has no MENSAL calculation
			// and NonUniqueResultException when it has several. The query does not restrict the
			// competência, so only one may exist across all competências.
			folha.idCalculoMensal = conexao.getEntityManager()
					.createQuery("SELECT c.idCalculo FROM SrhCalculoModel c WHERE c.pessoaPublica.idPessoaPublica = :id AND c.tpCalculo = :tipo", Integer.class)
					.setParameter("id", folha.idServidor).setParameter("tipo", TpCalculoType.MENSAL).getSingleResult();
		}
		return folha;
	}

	/**
	 * Thirty days of férias of the servidor, paid in advance (not with the monthly payroll), enjoyed
	 * from the first day of the competência, for the aquisitive year that ended the day before it.
	 */
	public static SrhFeriasModel ferias(AuxSessionModel sessao, Folha folha) {
		// Calendar in the JVM's default time zone, set to the competência's first day; the other
		// dates are clones shifted from it.
		java.util.Calendar inicio = java.util.Calendar.getInstance();
		inicio.setTime(folha.competencia.getPrimeiroDia());
		java.util.Calendar fimAquisitivo = (java.util.Calendar) inicio.clone();
		fimAquisitivo.add(java.util.Calendar.DAY_OF_MONTH, -1);
		java.util.Calendar inicioAquisitivo = (java.util.Calendar) inicio.clone();
		// One year back from the first day, so the aquisitive period spans a year ending the day
		// before: for a competência starting 2025-06-01 it runs from 2024-06-01 to 2025-05-31.
		inicioAquisitivo.add(java.util.Calendar.YEAR, -1);
		java.util.Calendar fimGozo = (java.util.Calendar) inicio.clone();
		// Adding 29 days makes 30 days counted inclusively: starting on 2025-02-01 it ends on
		// 2025-03-02, so the gozo may cross into the next month.
		fimGozo.add(java.util.Calendar.DAY_OF_MONTH, 29);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The servidor is reloaded by id in this connection; diasAbono 0 and both day counts
			// of 30 match the single period below.
			SrhFeriasModel ferias = inserir(conexao, novo(SrhFeriasModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor),
					"calcComMensal", false, "diasGozoRemBasica", false, "opcaoPagamento", TpOpcaoPagamentoFeriasType.PERIODO_GOZO, "tipoAcaoAfastamento",
					TpAcaoParaAfastamentoFeriasType.COM_DIREITO, "dtInicioPerAquisitivo", inicioAquisitivo.getTime(), "dtFinalPerAquisitivo", fimAquisitivo.getTime(),
					"diasDireitoGozo", new BigDecimal("30"), "diasDireitoPeriodo", new BigDecimal("30"), "diasAbono", 0, "dtLancamento", inicio.getTime()));
			// dtLancamento on the férias and dataPagamento here both equal the competência's first
			// day.
			SrhPeriodoFeriasModel periodo = inserir(conexao, novo(SrhPeriodoFeriasModel.class, "ferias", ferias, "dtInicio", inicio.getTime(), "dtFim", fimGozo.getTime(),
					"diasPeriodo", 30, "dataPagamento", inicio.getTime()));
			// Sets the period on the returned object so callers see it without a reload; the
			// ArrayList wraps List.of, which is immutable.
			ferias.setPeriodos(new ArrayList<SrhPeriodoFeriasModel>(List.of(periodo)));
			conexao.commitTransaction();
			return ferias;
		}
	}

	/** The termination of the servidor (exoneração) on the date, to be calculated. */
	public static SrhRescisaoModel rescisao(AuxSessionModel sessao, Folha folha, java.util.Date dtRescisao) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhRescisaoModel rescisao = inserir(conexao, novo(SrhRescisaoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor),
					"dtRescisao", dtRescisao, "tpMotivo", TpMotivoRescisaoType.EXONERACAO, "deveCalcular", TpSimNaoType.SIM, "descontarDiaRescisao", TpSimNaoType.NAO,
					"pgtoAvisoPrevioIndenizado", TpSimNaoType.NAO, "rescisaoGeradoEmLote", TpSimNaoType.NAO));
			conexao.commitTransaction();
			return rescisao;
		}
	}

	/**
	 * The servidor terminated on the last day of the month before the competência and reinstated
	 * (return and financial date) on its first day: active again in the competência.
	 */
	public static SrhRescisaoModel rescisaoReintegrada(AuxSessionModel sessao, Folha folha) {
		// 86400000 ms is one day, so a first day of 2025-06-01 gives a termination dated
		// 2025-05-31; rescisao commits in its own connection first.
		SrhRescisaoModel rescisao = rescisao(sessao, folha, new java.util.Date(folha.competencia.getPrimeiroDia().getTime() - 86400000L));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Reloaded here because the row was inserted and committed by another Conexao.
			SrhRescisaoModel gravada = conexao.buscar(SrhRescisaoModel.class, rescisao.getIdRescisao());
			// The reintegração references gravada and is then stored in gravada's
			// reintegracaoMatricula field, linking both sides in this transaction.
			campo(gravada, "reintegracaoMatricula", inserir(conexao, novo(SrhReintegracaoMatriculaModel.class, "rescisao", gravada, "dataRetorno",
					folha.competencia.getPrimeiroDia(), "dataFinanceira", folha.competencia.getPrimeiroDia())));
			conexao.commitTransaction();
			return rescisao;
		}
	}

	/**
	 * A complementary termination of the servidor's termination on the date, and the value launched
	 * in the competência for the verba.
	 */
	public static SrhRescisaoCompModel rescisaoComplementar(AuxSessionModel sessao, Folha folha, SrhRescisaoModel rescisao, java.util.Date dtRescisaoComp, int nrVerba,
			BigDecimal valor) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The parent termination is reloaded by id. The value below is launched in the same
			// transaction, so both commit together.
			SrhRescisaoCompModel complementar = inserir(conexao, novo(SrhRescisaoCompModel.class, "rescisao", conexao.buscar(SrhRescisaoModel.class,
					rescisao.getIdRescisao()), "dtRescisaoComp", dtRescisaoComp));
			valorLancado(conexao, sessao, folha, nrVerba, valor);
			conexao.commitTransaction();
			return complementar;
		}
	}

	/** A value launched for the servidor in the competência for the verba of that number, within the caller's transaction. */
	public static SrhValorLancadoModel valorLancado(Conexao conexao, AuxSessionModel sessao, Folha folha, int nrVerba, BigDecimal valor) {
		// Loads the servidor, the verba by number and the competência in the given connection;
		// nothing is committed here.
		return inserir(conexao, novo(SrhValorLancadoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor), "verba",
				buscarVerba(conexao, sessao, nrVerba), "competencia", conexao.buscar(SrhCompetenciaModel.class, folha.competencia.getIdCompetencia()), "valor", valor));
	}

	/** The entity's verba of that number. */
	public static SrhVerbaModel buscarVerba(Conexao conexao, AuxSessionModel sessao, int numero) {
		// getSingleResult throws when the entity has no verba with that number or more than one,
		// so callers need exactly one verba per number in the entity.
		return conexao.getEntityManager().createQuery("SELECT v FROM SrhVerbaModel v WHERE v.entidade.codEntidade = :entidade AND v.nrVerba = :numero", SrhVerbaModel.class)
				.setParameter("entidade", sessao.getCodEntidade()).setParameter("numero", numero).getSingleResult();
	}

	/** A new value of the servidor's nível salarial from the date on (a raise). */
	public static void reajuste(AuxSessionModel sessao, Folha folha, java.util.Date data, BigDecimal valor) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Adds a row and changes no existing one: after reajuste(sessao, folha, 2025-06-01,
			// 9900.00) the nível has 9000.00 from 2020-01-01 and 9900.00 from 2025-06-01.
			inserir(conexao, novo(SrhNivelSalarialValorModel.class, "nivelSalarial", conexao.buscar(SrhNivelSalarialModel.class, folha.idNivelSalarial), "dataDeAlteracao", data,
					"valor", valor));
			conexao.commitTransaction();
		}
	}

	/**
	 * A retiree of the entity (another pessoa física, matrícula {@link #MATRICULA_APOSENTADO}, in the
	 * RPPS since 2018) with the monthly provento given; returns its id.
	 */
	public static Integer aposentado(AuxSessionModel sessao, Folha folha, BigDecimal provento) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// A second pessoa física, with its own codPessoa from PessoaBO through a DaoBase on
			// this connection.
			SrhPessoaFisicaModel pessoa = inserir(conexao, novo(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(),
					"nome", "José Carlos Pereira", "cpf", "11144477735", "cpfOuCnpj", "11144477735", "dataNascimento", Date.valueOf("1955-02-20"), "tpSexo",
					es.model.sgpm.types.TpSexoType.MASC, "nmMae", "Ana Pereira"));
			// Enrolled in the RPPS reloaded by Folha.idPrevidenciaRpps and sharing the servidor's
			// local and ocorrência; the provento goes in field valor. No cargo, nível or local
			// history rows are written.
			SrhAposentadoModel aposentado = inserir(conexao, novo(SrhAposentadoModel.class, "pessoaFisica", pessoa, "matricula", MATRICULA_APOSENTADO, "dataInicio",
					Date.valueOf("2018-05-01"), "entidade", sessao.getEntidade(), "tipoPessoaPublica", TipoPessoaPublicaType.APOSENTADO, "previdencia",
					conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps), "localExercicio", conexao.buscar(Scp55LocalExercicioModel.class,
							folha.idLocalExercicio), "ocorrencia", conexao.buscar(SrhOcorrenciaSefipModel.class, folha.idOcorrencia), "previdenciaComplementar", false,
					"temFgts", TpSimNaoType.NAO, "suspenderBeneficio", TpSimNaoType.NAO, "valor", provento, "paridade", true));
			conexao.commitTransaction();
			return aposentado.getIdPessoaPublica();
		}
	}

	/** A cession of the matrícula to or from the body named, within the caller's transaction. */
	public static void cessao(Conexao conexao, Integer idPessoaPublica, es.solbetra.types.TpPessoaPublicaCessaoType tipo, String orgao, Date inicio, Date fim) {
		// The id is looked up as SrhServidorModel, and nothing here begins or commits a
		// transaction.
		inserir(conexao, novo(es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class,
				idPessoaPublica), "tipoCessao", tipo, "nomeEntidadeCessao", orgao, "dataInicio", inicio, "dataFim", fim));
	}

	/** The end of the retirement (death of the retiree) on the date. */
	public static SrhTerminoAposentadoriaModel terminoAposentadoria(AuxSessionModel sessao, Integer idAposentado, java.util.Date dtTermino) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The retiree is reloaded by the id that aposentado() returned.
			SrhTerminoAposentadoriaModel termino = inserir(conexao, novo(SrhTerminoAposentadoriaModel.class, "aposentado", conexao.buscar(SrhAposentadoModel.class,
					idAposentado), "dtTermino", dtTermino, "tipoMotivo", TpMotivoTerminoAposentadoriaType.OBITO));
			conexao.commitTransaction();
			return termino;
		}
	}

	/** The values, by verba number, of the recorded calculation of the type of the seeded servidor in the competência. */
	public static Map<Integer, BigDecimal> itensGravados(AuxSessionModel sessao, Folha folha, TpCalculoType tipo) {
		return itensGravados(sessao, folha.idServidor, folha, tipo);
	}

	/** The same for another matrícula. */
	public static Map<Integer, BigDecimal> itensGravados(AuxSessionModel sessao, Integer idPessoaPublica, Folha folha, TpCalculoType tipo) {
		// TreeMap orders entries by verba number; when several items share a verba, the one read
		// last overwrites the others.
		Map<Integer, BigDecimal> itens = new TreeMap<Integer, BigDecimal>();
		try (Conexao conexao = new Conexao(sessao)) {
			// JOIN FETCH loads each item's verba in the same query. Items are filtered by
			// matrícula, calculation type and Folha's competência, so calculations of other
			// competências are ignored.
			List<SrhItemCalculoModel> gravados = conexao.getEntityManager()
					.createQuery("SELECT i FROM SrhItemCalculoModel i JOIN FETCH i.verba WHERE i.calculo.pessoaPublica.idPessoaPublica = :id AND i.calculo.tpCalculo = :tipo"
							+ " AND i.calculo.competencia.idCompetencia = :competencia", SrhItemCalculoModel.class)
					.setParameter("id", idPessoaPublica).setParameter("tipo", tipo).setParameter("competencia", folha.competencia.getIdCompetencia()).getResultList();
			for (SrhItemCalculoModel item : gravados) {
				itens.put(item.getVerba().getNrVerba(), item.getValor());
			}
		}
		// Empty when nothing of that type was recorded, e.g. after calculoExecutado, which records
		// a calculation without items.
		return itens;
	}

	/**
	 * A verba of the entity, given to the efetivos, in the agrupadores named; within the caller's
	 * transaction.
	 */
	public static SrhVerbaModel verba(Conexao conexao, AuxSessionModel sessao, int numero, String nome, TpCalculoType tpCalculo, TpVerbaType tpVerba, String formula,
			SrhAgrupadorModel... agrupadores) {
		return verba(conexao, sessao, TipoPessoaPublicaType.EFETIVO, numero, nome, tpCalculo, tpVerba, formula, agrupadores);
	}

	/** The same, given to the public people of that type. */
	public static SrhVerbaModel verba(Conexao conexao, AuxSessionModel sessao, TipoPessoaPublicaType tipoPessoa, int numero, String nome, TpCalculoType tpCalculo,
			TpVerbaType tpVerba, String formula, SrhAgrupadorModel... agrupadores) {
		// tipoQualificacao is always VERBA_POR_PESSOA_PUBLICA; the formula is stored as text in
		// dsVerbaFormula.
		SrhVerbaModel verba = inserir(conexao, novo(SrhVerbaModel.class, "entidade", sessao.getEntidade(), "nrVerba", numero, "nmVerba", nome, "tpCalculo", tpCalculo,
				"tpVerba", tpVerba, "dsVerbaFormula", formula, "tipoQualificacao", TpCodigoQualificacaoType.VERBA_POR_PESSOA_PUBLICA));
		List<SrhAgrupadorVerbaModel> agrupadoresVerba = new ArrayList<SrhAgrupadorVerbaModel>();
		// One SrhAgrupadorVerbaModel row per agrupador; with none given, the verba joins no
		// agrupador and the list stays empty.
		for (SrhAgrupadorModel agrupador : agrupadores) {
			agrupadoresVerba.add(inserir(conexao, novo(SrhAgrupadorVerbaModel.class, "agrupador", agrupador, "verba", verba)));
		}
		// The links are also set on the verba's own collection, so the returned object lists its
		// agrupadores without a reload.
		campo(verba, "agrupadorVerbaCollection", agrupadoresVerba);
		// Links the verba to the public people type; it is built with setters, unlike the rest.
		SrhTpPessoaPublicaEspVerbaModel tipo = new SrhTpPessoaPublicaEspVerbaModel();
		tipo.setVerba(verba);
		tipo.setTpPessoaPublicaEsp(tipoPessoa);
		inserir(conexao, tipo);
		return verba;
	}

	/**
	 * Another EFETIVO of the entity, a new pessoa física, with the cargo, nível, local and previdência of
	 * the folha's matrícula; returns the id of the matrícula.
	 */
	public static Integer outroServidor(AuxSessionModel sessao, Folha folha, int matricula, String nome, String cpf, Date admissao) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Read so its previdência, local, carga horária and ocorrência can be copied onto the
			// new matrícula; cargo and nível come from Folha ids.
			SrhServidorModel modelo = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			// Birth date and sex are fixed; unlike folhaBasica's person, it has no nrPisPasep or
			// nmMae.
			SrhPessoaFisicaModel pessoa = inserir(conexao, novo(SrhPessoaFisicaModel.class, "codPessoa", new PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(), "nome",
					nome, "cpf", cpf, "cpfOuCnpj", cpf, "dataNascimento", Date.valueOf("1980-01-10"), "tpSexo", es.model.sgpm.types.TpSexoType.MASC));
			SrhServidorModel servidor = inserir(conexao, novo(SrhServidorModel.class, "pessoaFisica", pessoa, "matricula", matricula, "dataInicio", admissao, "entidade",
					sessao.getEntidade(), "tipoPessoaPublica", TipoPessoaPublicaType.EFETIVO, "previdencia", modelo.getPrevidencia(), "localExercicio",
					modelo.getLocalExercicio(), "cargaHoraria", modelo.getCargaHoraria(), "ocorrencia", modelo.getOcorrencia(), "previdenciaComplementar", false, "temFgts",
					TpSimNaoType.NAO, "dtNomeacao", admissao, "dataEfetivacao", admissao));
			// The cargo, nível and local history rows all start at the admission date given.
			inserir(conexao, novo(SrhPessoaPublicaCargoModel.class, "pessoaPublica", servidor, "cargo", conexao.buscar(SrhCargoModel.class, folha.idCargo), "dtAlteracaoCargo",
					new java.sql.Timestamp(admissao.getTime())));
			inserir(conexao, novo(SrhServidorNivelSalarialModel.class, "pessoaPublica", servidor, "nivelSalarial", conexao.buscar(SrhNivelSalarialModel.class,
					folha.idNivelSalarial), "dtAlteracao", admissao));
			inserir(conexao, novo(SrhPessoaPublicaLocalExercicioModel.class, "pessoaPublica", servidor, "localExercicio", modelo.getLocalExercicio(), "dtAlteracao", admissao));
			conexao.commitTransaction();
			return servidor.getIdPessoaPublica();
		}
	}

	/**
	 * Records, as an executed calculation of the type would, the execution and the calculation of
	 * the matrícula in the current competência (without items): what the "cálculo já executado"
	 * checks look for.
	 */
	public static void calculoExecutado(AuxSessionModel sessao, Folha folha, TpCalculoType tipo) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The execution is inserted first because the calculation references it; both use
			// folha.competencia as folhaBasica loaded it.
			es.solbetra.model.calculo.SrhExecucaoCalculoModel execucao = inserir(conexao, novo(es.solbetra.model.calculo.SrhExecucaoCalculoModel.class, "tpCalculo",
					tipo, "entidade", sessao.getEntidade(), "competencia", folha.competencia));
			inserir(conexao, novo(es.solbetra.model.calculo.SrhCalculoModel.class, "tpCalculo", tipo, "competencia", folha.competencia, "pessoaPublica",
					conexao.buscar(SrhServidorModel.class, folha.idServidor), "execucao", execucao));
			conexao.commitTransaction();
		}
	}

	/** Homologates (today) the calculations of the folha's competência (of the entity) and their executions. */
	public static void homologar(AuxSessionModel sessao, Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The same bulk JPQL UPDATE runs on both entities; it sets dtHomologacao from the
			// database's CURRENT_DATE on every row of the competência, whatever the matrícula.
			for (String entidade : new String[] { "SrhCalculoModel", "SrhExecucaoCalculoModel" }) {
				conexao.getEntityManager().createQuery("UPDATE " + entidade + " c SET c.dtHomologacao = CURRENT_DATE WHERE c.competencia.idCompetencia = :competencia")
						.setParameter("competencia", folha.competencia.getIdCompetencia()).executeUpdate();
			}
			conexao.commitTransaction();
		}
	}

	/**
	 * Payment of the matrícula, since its admission, into a current account at the bank's agency (bank and
	 * agency are registered when missing).
	 */
	public static es.solbetra.model.SrhFormaPagPessoaPublicaModel contaCorrente(AuxSessionModel sessao, Integer idPessoaPublica, int codBanco, int codAgencia,
			String digitoAgencia, String conta, String digitoConta) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// EntityManager.find returns null when the bank is missing; a new one is then named
			// "Banco " plus the code, e.g. "Banco 1".
			es.model.sgpm.model.BancoModel banco = conexao.getEntityManager().find(es.model.sgpm.model.BancoModel.class, codBanco);
			if (banco == null) {
				banco = inserir(conexao, novo(es.model.sgpm.model.BancoModel.class, "codBanco", codBanco, "nome", "Banco " + codBanco));
			}
			// Agency key made of the bank code and the agency code; when the agency already
			// exists, digitoAgencia is not applied to it.
			es.model.sgpm.model.AgenciaModel.PK pk = novo(es.model.sgpm.model.AgenciaModel.PK.class, "codBanco", codBanco, "codAgencia", codAgencia);
			es.model.sgpm.model.AgenciaModel agencia = conexao.getEntityManager().find(es.model.sgpm.model.AgenciaModel.class, pk);
			if (agencia == null) {
				agencia = inserir(conexao, novo(es.model.sgpm.model.AgenciaModel.class, "pk", pk, "banco", banco, "nome", "Agência " + codAgencia, "digito", digitoAgencia));
			}
			// Loaded as SrhPessoaPublicaModel; payment starts at its dataInicio.
			es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel pessoa = conexao.buscar(es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel.class, idPessoaPublica);
			es.solbetra.model.SrhFormaPagPessoaPublicaModel forma = inserir(conexao, novo(es.solbetra.model.SrhFormaPagPessoaPublicaModel.class, "pessoaPublica", pessoa,
					"dtInicioUtilizacao", pessoa.getDataInicio(), "tpFormaPagamento", es.solbetra.types.TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE, "agencia", agencia,
					"nrContaBancaria", conta, "nrContaBancariaDigito", digitoConta));
			conexao.commitTransaction();
			return forma;
		}
	}

	/** INSS, RPPS and IRRF discounts (the first two in the IRRF base) and the net, numbered in that order. */
	private static void verbasDePrevidenciaEIrrf(Conexao conexao, AuxSessionModel sessao, TpCalculoType tipo, int[] numeros, String sufixo, int agrupadorInss,
			int agrupadorRpps, SrhAgrupadorModel agrupadorIrrf) {
		// With fewer than four numeros, an ArrayIndexOutOfBoundsException is thrown after some
		// verbas were already inserted.
		SrhVerbaModel inss = verba(conexao, sessao, numeros[0], "INSS" + sufixo, tipo, TpVerbaType.DESCONTO,
				"VlDescontoPrevidencia(CodAgrupador=" + agrupadorInss + ", TipoPrevidencia=GERAL)", agrupadorIrrf);
		SrhVerbaModel rpps = verba(conexao, sessao, numeros[1], "Contribuição previdência própria" + sufixo, tipo, TpVerbaType.DESCONTO,
				"VlDescontoPrevidencia(CodAgrupador=" + agrupadorRpps + ", TipoPrevidencia=PROPRIA)", agrupadorIrrf);
		// tipoLancamento PREVIDENCIA is set only on the INSS and RPPS verbas, after they are
		// inserted.
		for (SrhVerbaModel previdencia : new SrhVerbaModel[] { inss, rpps }) {
			campo(previdencia, "tipoLancamento", TpCodigoSistemaType.PREVIDENCIA);
		}
		// The IRRF formula takes its number from the agrupador entity, e.g. CodAgrupador=203 for
		// the monthly set. The IRRF and net verbas join no agrupador, and the net verba is of type
		// BASE_CALCULO.
		verba(conexao, sessao, numeros[2], "IRRF" + sufixo, tipo, TpVerbaType.DESCONTO, "VlDescontoIRRF(CodAgrupador=" + agrupadorIrrf.getNrAgrupador() + ")");
		verba(conexao, sessao, numeros[3], "Líquido" + sufixo, tipo, TpVerbaType.BASE_CALCULO, "VlTotalLiquido()");
	}

	private static SrhPrevidenciaModel previdencia(Conexao conexao, Object entidade, TpPrevidenciaType tipo, String numero, String nome, String aliquotaPatronal,
			String[][] faixas) {
		// validarTetoPrevidencia is SIM for both previdências.
		SrhPrevidenciaModel previdencia = inserir(conexao, novo(SrhPrevidenciaModel.class, "entidade", entidade, "tpPrevidencia", tipo, "nrPrevidencia", numero,
				"nmPrevidencia", nome, "validarTetoPrevidencia", TpSimNaoType.SIM));
		SrhPrevidenciaVigenciaModel vigencia = new SrhPrevidenciaVigenciaModel();
		vigencia.setPrevidencia(previdencia);
		vigencia.setDtVigenciaPrevidencia(Date.valueOf("2025-01-01"));
		vigencia.setVlAliquotaPatronal(new BigDecimal(aliquotaPatronal));
		// RAT and FAP are 1 only for RGPS and 0 otherwise; suplementar and taxa are 0 for both.
		vigencia.setVlAliquotaPatronalRat(TpPrevidenciaType.RGPS.equals(tipo) ? BigDecimal.ONE : BigDecimal.ZERO);
		vigencia.setVlAliquotaPatronalFap(TpPrevidenciaType.RGPS.equals(tipo) ? BigDecimal.ONE : BigDecimal.ZERO);
		vigencia.setVlAliquotaPatronalSuplementar(BigDecimal.ZERO);
		vigencia.setVlAliquotaPatronalTaxa(BigDecimal.ZERO);
		// The inativos rate 14.00 and teto 8157.41 are the same for RGPS and RPPS.
		vigencia.setVlAliquotaInativos(new BigDecimal("14.00"));
		vigencia.setVlTetoInativos(new BigDecimal("8157.41"));
		inserir(conexao, vigencia);
		List<SrhPrevidenciaFaixaModel> lista = new ArrayList<SrhPrevidenciaFaixaModel>();
		// Each row {limit, rate} becomes one faixa of the single vigência, inserted in array
		// order.
		for (String[] faixa : faixas) {
			SrhPrevidenciaFaixaModel modelo = new SrhPrevidenciaFaixaModel();
			modelo.setPrevidenciaVigencia(vigencia);
			modelo.setVlFaixaPrevidencia(new BigDecimal(faixa[0]));
			modelo.setVlAliquotaPrevidencia(new BigDecimal(faixa[1]));
			lista.add(inserir(conexao, modelo));
		}
		// The collections and the vigente table are set after the inserts, so the returned
		// previdência carries its vigência and faixas in memory.
		vigencia.setPrevidenciaFaixaCollection(lista);
		List<SrhPrevidenciaVigenciaModel> vigencias = new ArrayList<SrhPrevidenciaVigenciaModel>();
		vigencias.add(vigencia);
		campo(previdencia, "vigencias", vigencias);
		previdencia.setTabelaVigente(vigencia);
		return previdencia;
	}

	/** The entity's workplace "Secretaria de Administração" in the exercise. */
	private static Scp55LocalExercicioModel localExercicio(Conexao conexao, AuxSessionModel sessao, Integer ano) {
		return localExercicio(conexao, sessao, ano, local(conexao, sessao, "Secretaria de Administração"));
	}

	/** A new place of the entity, within the caller's transaction. */
	public static LocalModel local(Conexao conexao, AuxSessionModel sessao, String nome) {
		LocalModel.PK pk = new LocalModel.PK();
		// LocalModel's key is set here from proximo, one above the highest codLocal.
		pk.setCodLocal(proximo(conexao, "LocalModel", "pk.codLocal"));
		return inserir(conexao, novo(LocalModel.class, "pk", pk, "nome", nome, "entidade", sessao.getEntidade()));
	}

	/** The place as a workplace in the exercise (the exercise is registered when missing), within the caller's transaction. */
	public static Scp55LocalExercicioModel localExercicio(Conexao conexao, AuxSessionModel sessao, Integer ano, LocalModel local) {
		// Key made of the entity code and the year; the exercise row is inserted only when find
		// returns null.
		ExercicioModel.PK pk = novo(ExercicioModel.PK.class, "codEntidade", sessao.getCodEntidade(), "exercicio", ano);
		ExercicioModel exercicio = conexao.getEntityManager().find(ExercicioModel.class, pk);
		if (exercicio == null) {
			exercicio = inserir(conexao, novo(ExercicioModel.class, "pk", pk));
		}
		Scp55LocalExercicioModel localExercicio = novo(Scp55LocalExercicioModel.class, "exercicio", exercicio);
		// The id is set from proximo before the insert, because inserir does not assign it here.
		localExercicio.setIdLocalExercicio(proximo(conexao, "Scp55LocalExercicioModel", "idLocalExercicio"));
		localExercicio.setLocal(local);
		return inserir(conexao, localExercicio);
	}

	/** The next id of an entity whose ids are given by hand (MAX + 1). */
	public static Integer proximo(Conexao conexao, String entidade, String id) {
		// The entity and field names go straight into the JPQL text. MAX over no rows gives null,
		// so the first id is 1; with ids 1 to 7 it returns 8.
		Number maior = (Number) conexao.getEntityManager().createQuery("SELECT MAX(e." + id + ") FROM " + entidade + " e").getSingleResult();
		return maior == null ? 1 : maior.intValue() + 1;
	}

	public static <T> T inserir(Conexao conexao, T entidade) {
		// Returns the same instance, so a call can build, persist and assign in one expression.
		conexao.inserir(entidade);
		return entidade;
	}

	/** An instance with the fields named (of the class or its superclasses) set: name, value, name, value… */
	public static <T> T novo(Class<T> classe, Object... camposEValores) {
		try {
			// Requires a no-argument constructor; setAccessible lets a private or protected one be
			// used.
			java.lang.reflect.Constructor<T> construtor = classe.getDeclaredConstructor();
			construtor.setAccessible(true);
			T objeto = construtor.newInstance();
			// Reads pairs. An odd count makes the last index i + 1 overflow into
			// ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException.
			for (int i = 0; i < camposEValores.length; i += 2) {
				campo(objeto, (String) camposEValores[i], camposEValores[i + 1]);
			}
			return objeto;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void campo(Object objeto, String nome, Object valor) {
		// Walks from the object's class up to Object. The first class declaring the name wins, so
		// a subclass field hides one of the same name in a superclass.
		for (Class<?> classe = objeto.getClass(); classe != null; classe = classe.getSuperclass()) {
			try {
				Field campo = classe.getDeclaredField(nome);
				campo.setAccessible(true);
				// Field.set throws IllegalArgumentException, which is not caught here, when the
				// value's type does not fit the field or null is given for a primitive.
				campo.set(objeto, valor);
				return;
			} catch (NoSuchFieldException e) {
				// Not declared on this class, so the loop tries its superclass.
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Reached when no class in the chain declares the name.
		throw new IllegalArgumentException(objeto.getClass().getSimpleName() + " não tem o campo " + nome);
	}
}
