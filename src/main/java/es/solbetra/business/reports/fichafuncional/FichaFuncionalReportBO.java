/*
 * Builds the functional record report as one PDF. gerar picks the reporting competência, loads the
 * act links matching the form into a field, and queries the matching public persons with their
 * averbações and physical person fetched. It then preloads their addresses, and for each person
 * who passes the situation filter it fills a FichaFuncionalReportModel through montarModelView and
 * renders it with JasperReports. The per-person PDFs are merged into one Arquivo. The fields
 * competenciaRelatorio, contexto and vinculosAtoMatricula are set at the start of each gerar call
 * and read by later helpers, so those helpers only work after gerar has set them.
 */
package es.solbetra.business.reports.fichafuncional;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.StringUtils;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatNumber;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.pdf.ConcatenaPdfs;
import es.brucutu.utils.sort.Ordenador;
import es.common.business.LocalBO;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.LogEnderecoModel;
import es.model.sgpm.model.PessoaEnderecoModel;
import es.model.sgpm.model.PessoaModel;
import es.model.sgpm.model.SgpmPessoaEntidadeClasseModel;
import es.rh.model.avaliacaodesempenho.RhAvaliacaoBoletimModel;
import es.rh.model.avaliacaodesempenho.RhAvaliacaoFuncionalModel;
import es.rh.model.avaliacaodesempenho.RhAvaliacaoParametroModel;
import es.rh.model.avaliacaodesempenho.RhBoletimPontuacaoModel;
import es.rh.type.TpAvaliacaoType;
import es.rh.type.TpSimNaoType;
import es.rh.type.TpStatusAvaliacaoFuncionalType;
import es.solbetra.business.AfastamentoBO;
import es.solbetra.business.CondutaDisciplinarBO;
import es.solbetra.business.averbacaotemposervico.AverbacaoTempoServicoBO;
import es.solbetra.business.calculo.bean.AdicionaisTempoServicoCalc;
import es.solbetra.business.calculo.bean.AfastamentosCalc;
import es.solbetra.business.calculo.bean.AverbacoesTempoServicoCalc;
import es.solbetra.business.calculo.bean.ExtraiAdicionaisTempoServicoServidores;
import es.solbetra.business.calculo.bean.ExtraiAfastamentos;
import es.solbetra.business.calculo.bean.ExtraiAverbacao;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.parameters.SrhParameterSystemBO;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.business.reports.CalcularDiasAfatastmentoPordiasLimite;
import es.solbetra.business.reports.fichafuncional.dto.FichaFuncionalHistoricoCargoDTO;
import es.solbetra.business.reports.fichafuncional.dto.FichaFuncionalHistoricoLotacaoDTO;
import es.solbetra.business.reports.fichafuncional.dto.FichaFuncionalPrimeiroDescontoRpcDTO;
import es.solbetra.business.util.AnoMesDiasPorExtensoAno365Dias;
import es.solbetra.business.util.DependenteCompetenciaService;
import es.solbetra.controlador.relatorio.fichafuncional.FichaFuncionalParametros;
import es.solbetra.controlador.relatorio.fichafuncional.TpTipoDetalheFichaFuncionalType;
import es.solbetra.controlador.remessacontabil.cadastro.pessoapublicaorcamento.pormatricula.PessoaPublicaOrcamentoPorMatriculaModelView;
import es.solbetra.model.SrhAvaliacaoServidorModel;
import es.solbetra.model.SrhAvaliacaoServidorNotaModel;
import es.solbetra.model.SrhCargaHorariaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhCondutaDisciplinarModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhLicencaPremioModel;
import es.solbetra.model.SrhLicencaPremioPeriodoModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.ato.SrhVinculoAtoMatriculaModel;
import es.solbetra.model.curso.SrhPessoaPublicaCursoModel;
import es.solbetra.model.integracaocontabil.SrhPessoaPublicaOrcamentoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaImagemModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSistemasType;
import es.solbetra.types.TpUtilizacaoImgType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaComplementarType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Holds the dao and the per-run state that the builder methods below share; each gerar call
 * overwrites that state before building any ficha.
 */
public class FichaFuncionalReportBO
{

	/**
	 * Name given to the merged PDF that gerar returns.
	 */
	private final String NOME_ARQUIVO = "FichaFuncional.pdf";
	/**
	 * Compiled report file name; gerarPDF appends it to the REPORT_PATH folder taken from the
	 * session and also passes it as the NMREPORTFILE parameter.
	 */
	private final String NOME_JASPER = "rptFichaFuncional.jasper";

	/**
	 * Source of every query and of the session values (entity code, operator, report folder, logo)
	 * used by the report.
	 */
	private DaoBase dao;
	/**
	 * Calculation context rebuilt in carregarCache with the run's competência plus the adicionais
	 * de tempo de serviço, afastamentos and averbações, each loaded with a null filter argument.
	 */
	private Contexto contexto;
	/**
	 * Act links for the whole filtered set, loaded once per run; atosDaPessoa and
	 * atosDaPessoaNomeacao narrow it in memory by idPessoaPublica instead of querying once per
	 * person.
	 */
	private List<SrhVinculoAtoMatriculaModel> vinculosAtoMatricula;
	/**
	 * Competência of the current run, assigned first in gerar; montarCargo reads this field
	 * directly, so it must be set before any ficha is built.
	 */
	private SrhCompetenciaModel competenciaRelatorio;
	/**
	 * Folder segment inserted after the configured image folder when recuperaPathFotoPerfil builds
	 * a photo path.
	 */
	private String PATH_DEFAULT = "srh_img/";
	/**
	 * Largest number of codes placed in one IN list of the address query; longer lists are split
	 * into OR-joined groups of this size.
	 */
	private static final int TAMANHO_LOTE_IN_CODIGOS_PESSOA = 500;

	/**
	 * Construtor a partir de um {@link DaoBase} existente.
	 * 
	 * @param dao
	 */
	public FichaFuncionalReportBO(DaoBase dao)
	{
		// Reuses the caller's dao, so every query here runs in the caller's session and
		// persistence context.
		this.dao = dao;
	}

	/**
	 * Construtor padrão
	 * 
	 * @param conexao
	 * @param auxSession
	 */
	public FichaFuncionalReportBO(Conexao conexao, AuxSessionModel auxSession)
	{
		// Creates a dao of its own from the given connection and session values.
		dao = new DaoBase(conexao, auxSession);
	}

	/**
	 * Synchronized because the run state lives in instance fields; two overlapping calls on one
	 * instance would overwrite each other's competência, context and act links. Throws
	 * ExceptionBusiness when no person passes the filters, and any ficha that fails to render
	 * aborts the whole run through gerarPdf.
	 */
	public synchronized Arquivo gerar(FichaFuncionalParametros formulario)
	{
		// Has to come first: carregarCache stores this competência in the context, and montarCargo
		// reads the field.
		this.competenciaRelatorio = obterCompetencia(formulario);

		// Loads the act links before any person is processed; montarAtos and the RPC request list
		// read them from the field.
		carregarCache(formulario);
		List<SrhPessoaPublicaModel> pessoas = buscarPessoas(formulario);
		// Loads all addresses in one batched query, so montarEndereco finds them already loaded
		// instead of fetching them person by person.
		inicializarEnderecosDosServidores(pessoas);

		List<byte[]> pdfs = new ArrayList<byte[]>();
		for (SrhPessoaPublicaModel pessoa : pessoas)
		{
			// Persons who fail the situation filter were still loaded and preloaded above; they
			// are only skipped here.
			if (isPessoaPublicaCorrespondenteAoFiltroPorSituacao(pessoa, formulario, competenciaRelatorio))
			{
				pdfs.add(gerarPdf(pessoa, competenciaRelatorio, formulario));
			}
		}

		// Empty when the query found nobody or when the situation filter rejected every person
		// found.
		if (pdfs.isEmpty())
		{
			throw new ExceptionBusiness("Nenhuma informação com os dados informados");
		}

		// The PDFs are merged in query order, which is ascending matrícula.
		return new Arquivo(NOME_ARQUIVO, concatenar(pdfs));
	}

	/**
	 * Uses the month and year from the form when both are filled; otherwise falls back to the
	 * current competência given by CompetenciaBO.
	 */
	private SrhCompetenciaModel obterCompetencia(FichaFuncionalParametros formulario)
	{
		SrhCompetenciaModel competenciaInformada = obterCompetenciaInformada(formulario);
		if (competenciaInformada != null)
		{
			return competenciaInformada;
		}

		// Reached when the form leaves the year or the month empty.
		return new CompetenciaBO(dao).getCompetenciaAtual();
	}

	private SrhCompetenciaModel obterCompetenciaInformada(FichaFuncionalParametros formulario)
	{
		// Both parts are required; a year without a month, or a month without a year, falls back
		// to the current competência.
		if (formulario.getNrAno() == null || formulario.getNrMes() == null)
		{
			return null;
		}

		// This constructor takes the month first and then the year.
		return new SrhCompetenciaModel(formulario.getNrMes().intValue(), formulario.getNrAno().intValue());
	}

	/**
	 * Decides whether a person enters the report. With situation filtering off everyone passes;
	 * with it on, a person passes when active in the competência and the active option is checked,
	 * or inactive and the inactive option is checked. Checking both lets everyone through;
	 * checking neither rejects everyone, which makes gerar throw.
	 */
	private boolean isPessoaPublicaCorrespondenteAoFiltroPorSituacao(
			SrhPessoaPublicaModel pessoaPublica,
			FichaFuncionalParametros formulario,
			SrhCompetenciaModel competenciaAtual)
	{
		if (!formulario.isDeveFiltrarPorSituacao())
		{
			return true;
		}

		// Competencia takes the year first and then the month, the reverse of the
		// SrhCompetenciaModel constructor used in obterCompetenciaInformada.
		Competencia competencia = new Competencia(competenciaAtual.getNrAnoCompetencia(), competenciaAtual.getNrMesCompetencia());
		if (formulario.isFiltrarPessoasPublicaAtivas() && pessoaPublica.estaAtivaNaCompetencia(competencia))
		{
			return true;
		}

		if (formulario.isFiltrarPessoasPublicaNaoAtivas() && !pessoaPublica.estaAtivaNaCompetencia(competencia))
		{
			return true;
		}

		return false;
	}

	/**
	 * Fills vinculosAtoMatricula and rebuilds contexto for this run; it reads
	 * competenciaRelatorio, which is why gerar sets that field first.
	 */
	private void carregarCache(FichaFuncionalParametros formulario)
	{
		vinculosAtoMatricula = buscarVinculosAtoMatricula(formulario);

		contexto = new Contexto();
		contexto.setCompetenciaCalculo(competenciaRelatorio);

		// carrega os adicionais de tempo de serviço
		List<SrhServidorAtsModel> adicionaisTempoServicoServidores = new SrhPessoaPublicaBO(dao).getAllAdicionaisTempoServico(null);
		// The loaded records go through an extractor and then a calc wrapper before being added to
		// the context; the afastamentos and averbações below follow the same pattern, each also
		// read with a null filter argument.
		contexto.addAllAdicionaisTempoServico(new AdicionaisTempoServicoCalc(new ExtraiAdicionaisTempoServicoServidores(adicionaisTempoServicoServidores).extrair()));

		// carrega os afastamentos
		contexto.add(new AfastamentosCalc(new ExtraiAfastamentos(new CalculoMensalBO(dao).getAfastamentos(null)).extrairAfastamentos()));

		// carrega as averbações de tempo de serviço
		contexto.addAllAverbacoesTempoServico(new AverbacoesTempoServicoCalc(new ExtraiAverbacao(new AverbacaoTempoServicoBO(dao).getAllAverbacoes(null)).extrair()));
	}

	/**
	 * Obtem os vínculos das pessoas públicas (servidores, conselheiros, etc).
	 * 
	 * @param formulario
	 * @return
	 */
	private List<SrhVinculoAtoMatriculaModel> buscarVinculosAtoMatricula(FichaFuncionalParametros formulario)
	{
		// Applies the entity, matrícula, local and tipo filters from the form; any extra links
		// this returns are narrowed per person in memory by atosDaPessoa.
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT vinculo ");
		consulta.concatenar(" FROM SrhVinculoAtoMatriculaModel vinculo ");
		consulta.concatenar(" JOIN vinculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN vinculo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = ? ");
		// Parameters are positional, so each adicionarParametro has to follow its '?' in the same
		// order the fragments are appended.
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (formulario.getMatricula() != null)
		{
			consulta.concatenar(" AND pessoaPublica.matricula = ? ");
			consulta.adicionarParametro(formulario.getMatricula());
		}

		if (formulario.getCodigoLocal() != null)
		{
			// The form carries the local code while the query filters by the local's id, so the
			// local is looked up first.
			Scp55LocalExercicioModel localExercicio = new LocalBO(dao).getLocalExercicioPorCodLocal(formulario.getCodigoLocal());
			consulta.concatenar(" AND pessoaPublica.localExercicio.idLocalExercicio = ? ");
			consulta.adicionarParametro(localExercicio.getIdLocalExercicio());
		}

		// A tipo of NAO_ENUMERADO is treated the same as no tipo filter.
		if (formulario.getTipoPessoa() != null && !TipoPessoaPublicaType.NAO_ENUMERADO.equals(formulario.getTipoPessoa()))
		{
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = ? ");
			consulta.adicionarParametro(formulario.getTipoPessoa());
		}

		return dao.search(SrhVinculoAtoMatriculaModel.class, consulta);
	}

	private List<SrhPessoaPublicaModel> buscarPessoas(FichaFuncionalParametros formulario)
	{
		// Stays null when no local is chosen; montarConsultaPessoas only uses it when the form has
		// a local code.
		Integer idLocalExercicio = null;
		if (formulario.getCodigoLocal() != null)
		{
			Scp55LocalExercicioModel localExercicio = new LocalBO(dao).getLocalExercicioPorCodLocal(formulario.getCodigoLocal());
			idLocalExercicio = localExercicio.getIdLocalExercicio();
		}

		ConsultaComParametrosLegado consulta = montarConsultaPessoas(formulario, dao.getAuxSession().getCodEntidade(), idLocalExercicio);
		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Monta a consulta de pessoas públicas com os fetchs de performance utilizados atualmente. (averbacoesTempoServico, pessoaFisica).
	 */
	static ConsultaComParametrosLegado montarConsultaPessoas(FichaFuncionalParametros formulario, Integer codEntidade, Integer idLocalExercicio)
	{
		// Static and fed with plain ids, so it builds the query text and parameters without
		// touching the dao.
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		// DISTINCT is needed because the fetch join on the averbações collection returns one row
		// per averbação of the same person.
		consulta.concatenar(" SELECT DISTINCT pp ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pp ");
		// The órgão joins are added only when the órgão filter below uses the org alias; the two
		// conditions have to stay in step or the query refers to an undefined alias.
		if (formulario.getCodOrgao() != null)
		{
			consulta.concatenar(" LEFT JOIN pp.localExercicio localExercicio ");
			consulta.concatenar(" LEFT JOIN localExercicio.unidade unid ");
			consulta.concatenar(" LEFT JOIN unid.orgao org ");
		}
		// Fetching averbações and pessoaFisica here loads what the time counters and the personal
		// data section read for every person.
		consulta.concatenar(" LEFT JOIN FETCH  pp.averbacoesTempoServico averbacoesTempoServico ");
		consulta.concatenar(" LEFT JOIN FETCH pp.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pp.entidade.codEntidade = ? ");
		consulta.adicionarParametro(codEntidade);

		// Each optional filter appends its condition and its parameter together, so the order of
		// '?' always matches the order of the parameters.
		if (formulario.getMatricula() != null)
		{
			consulta.concatenar(" AND pp.matricula = ? ");
			consulta.adicionarParametro(formulario.getMatricula());
		}

		if (formulario.getIdPessoaPublica() != null)
		{
			consulta.concatenar(" AND pp.idPessoaPublica = ? ");
			consulta.adicionarParametro(formulario.getIdPessoaPublica());
		}

		if (formulario.getCodigoLocal() != null)
		{
			consulta.concatenar(" AND pp.localExercicio.idLocalExercicio = ? ");
			consulta.adicionarParametro(idLocalExercicio);
		}

		if (formulario.getTipoPessoa() != null && !TipoPessoaPublicaType.NAO_ENUMERADO.equals(formulario.getTipoPessoa()))
		{
			consulta.concatenar(" AND pp.tipoPessoaPublica = ? ");
			consulta.adicionarParametro(formulario.getTipoPessoa());
		}

		if (formulario.getCodOrgao() != null)
		{
			consulta.concatenar(" AND org.codOrgao = ? ");
			consulta.adicionarParametro(formulario.getCodOrgao());
		}

		if (formulario.getIdUnidade() != null)
		{
			// Unlike the órgão filter, this one navigates the path to the unit directly instead of
			// using the left joins.
			consulta.concatenar(" AND pp.localExercicio.unidade.idUnidade = ? ");
			consulta.adicionarParametro(formulario.getIdUnidade());
		}

		// This order becomes the page order of the final merged file.
		consulta.concatenar(" ORDER BY pp.matricula ");
		return consulta;
	}

	/**
	 * Inicializa a coleção de endereços de cada servidor {@link SrhPessoaFisicaModel}. Este dado é utilizado apenas para exibir dados cadastrais.
	 */
	@SuppressWarnings("unused")
	private void inicializarEnderecosDosServidores(List<SrhPessoaPublicaModel> pessoas)
	{
		// coleta os códigos de pessoa de cada servidor
		Set<Integer> codigosPessoa = new LinkedHashSet<>();
		// A LinkedHashSet drops repeated codes while keeping the matrícula order of the query.
		for (SrhPessoaPublicaModel pessoa : pessoas)
		{
			if (pessoa.getPessoaFisica() != null)
			{
				codigosPessoa.add(pessoa.getPessoaFisica().getCodPessoa());
			}
		}

		// Returning early keeps montarConsultaEnderecosPorCodigoPessoa from getting an empty list,
		// which would leave an empty WHERE ( ) clause.
		if (codigosPessoa.isEmpty())
		{
			return;
		}

		// inicializa os endereços dos servidores, inicializando o preenchimento da coleção no cache do hibernate
		ConsultaComParametrosLegado consulta = montarConsultaEnderecosPorCodigoPessoa(new ArrayList<Integer>(codigosPessoa));
		// The result is not kept; the query runs so that pf.enderecos is loaded into the
		// persistence context for the persons read later.
		dao.search(SrhPessoaFisicaModel.class, consulta);
	}

	/**
	 * Monta a consulta de endereços por código de {@link SrhPessoaFisicaModel}.
	 * 
	 * @param codigosPessoa
	 *            Códigos de pessoa para filtrar busca
	 * @return Consulta
	 */
	static ConsultaComParametrosLegado montarConsultaEnderecosPorCodigoPessoa(List<Integer> codigosPessoa)
	{
		// Builds WHERE (pf.codPessoa IN (?,...) OR pf.codPessoa IN (?,...) ...) with one '?' per
		// code. For 1200 codes the groups hold 500, 500 and 200 codes, and 1200 parameters are
		// added in list order. Expects a non-empty list.
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT DISTINCT pf ");
		consulta.concatenar(" FROM SrhPessoaFisicaModel pf ");
		consulta.concatenar(" LEFT JOIN FETCH pf.enderecos ");
		consulta.concatenar(" WHERE (");
		for (int inicioLote = 0; inicioLote < codigosPessoa.size(); inicioLote += TAMANHO_LOTE_IN_CODIGOS_PESSOA)
		{
			// subList view of the current group; the min keeps the last group from running past
			// the end of the list.
			List<Integer> lote = codigosPessoa.subList(inicioLote, Math.min(inicioLote + TAMANHO_LOTE_IN_CODIGOS_PESSOA, codigosPessoa.size()));
			// OR goes only between groups, never before the first one.
			if (inicioLote > 0)
			{
				consulta.concatenar(" OR ");
			}

			consulta.concatenar(" pf.codPessoa IN (");
			Iterator<Integer> iteradorLote = lote.iterator();
			while (iteradorLote.hasNext())
			{
				consulta.concatenar("?");
				consulta.adicionarParametro(iteradorLote.next());
				// The comma goes only between placeholders, so a group of one code yields IN (?).
				if (iteradorLote.hasNext())
				{
					consulta.concatenar(",");
				}
			}

			consulta.concatenar(")");
		}
		consulta.concatenar(") ");
		return consulta;
	}

	/**
	 * Obtem os afastamentos de uma pessoa pública.
	 * 
	 * @param idPessoaPublica
	 * @return
	 */
	private List<SrhAfastamentoModel> buscarAfastamentosPorIdPessoaPublica(Integer idPessoaPublica)
	{
		// Queried per person through AfastamentoBO, unlike the act links, which come from the
		// cached list.
		return new AfastamentoBO(dao).buscarListaAfastamentoPorIdPessoaPublica(idPessoaPublica);
	}

	/**
	 * Concatena os documentos pdf.
	 * 
	 * @param pdfs
	 * @return
	 */
	private byte[] concatenar(List<byte[]> pdfs)
	{
		// The order of the list is the page order of the merged document.
		ConcatenaPdfs concatenaPdf = new ConcatenaPdfs();
		return concatenaPdf.concatenarPdfs(pdfs);
	}

	/**
	 * Gera um documento pdf para o servidor informado.
	 * 
	 * @param pessoa
	 * 
	 * @return
	 */
	private byte[] gerarPdf(SrhPessoaPublicaModel pessoa, SrhCompetenciaModel competencia, FichaFuncionalParametros formulario)
	{
		// Builds the model, attaches the profile photo path and renders it. A JRException is
		// printed and rethrown as ExceptionBusiness naming the matrícula and the person's name,
		// which also stops gerar for all remaining persons.
		try
		{
			FichaFuncionalReportModel ficha = montarModelView(pessoa, competencia, formulario);
			// The photo path is null when there is no profile image record, no image folder, or no
			// file on disk; the ficha then carries no photo.
			ficha.setPathFoto(recuperaPathFotoPerfil(pessoa.getPessoaFisica().getCodPessoa()));
			return gerarPDF(ficha);
		}
		catch (JRException e)
		{
			e.printStackTrace();
			throw new ExceptionBusiness("Erro ao tentar gerar ficha para matrícula: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome());
		}
	}

	/**
	 * Gera o documento pdf para a ficha informada.
	 * 
	 * @param ficha
	 * @return
	 * @throws JRException
	 */
	@SuppressWarnings("unchecked")
	private byte[] gerarPDF(FichaFuncionalReportModel ficha) throws JRException
	{

		// CRIA OS PARAMETROS PARA SER PASSADO PARA O JASPER.
		Map<String, Object> parametros = new HashMap<String, Object>();
		// The keys here are the parameters the report template reads; several are put twice below,
		// and in a HashMap the later put replaces the earlier value.
		parametros.put("NRVERSAOSISTEMA", dao.getAuxSession().getNrVersaoSistema());

		parametros.put("NMOPERADOREMISSOR", dao.getAuxSession().getOperadorLogado().getNome());
		parametros.put("NMENTIDADE", dao.getAuxSession().getNomeEntidade());
		// Folder of the compiled reports; runReportToPdf below also uses it to locate the .jasper
		// file.
		parametros.put("REPORT_PATH", dao.getAuxSession().getCaminhoDaPastaReports());
		parametros.put("REPORT_IMAGE", dao.getAuxSession().getDsPathLogoEntidade());
		parametros.put("NMREPORTFILE", NOME_JASPER);

		// The emission date is taken at render time, so the fichas of one run can carry slightly
		// different times.
		parametros.put("DTEMISSAO", new Date());
		parametros.put("NMOPERADOREMISSOR", dao.getAuxSession().getNmOperadorLogado());
		parametros.put("NRVERSAOSISTEMA", dao.getAuxSession().getNrVersaoSistema());
		parametros.put("IMGBRASAO", dao.getAuxSession().getDsPathLogoEntidade());

		// A one-element list, so each rendered PDF holds exactly one ficha.
		List<FichaFuncionalReportModel> fichas = new ArrayList<FichaFuncionalReportModel>();
		fichas.add(ficha);

		// INSTANCIA UM DATASOURCE
		final JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(fichas);

		// The path is the folder value followed directly by the file name with no separator
		// inserted, so the folder value has to end with one.
		return JasperRunManager.runReportToPdf(parametros.get("REPORT_PATH") + NOME_JASPER, parametros, dataSource);
	}

	/**
	 * Monta a coleção de {@link AfastamentoModelView} para o servidor informado.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<AfastamentoModelView> montarAfastamentos(SrhPessoaPublicaModel pessoaPublica)
	{
		// One row per afastamento, in the order AfastamentoBO returns them.
		List<AfastamentoModelView> afastamentos = new ArrayList<AfastamentoModelView>();
		for (SrhAfastamentoModel afastamento : buscarAfastamentosPorIdPessoaPublica(pessoaPublica.getIdPessoaPublica()))
		{
			AfastamentoModelView a = new AfastamentoModelView();
			// Each afastamento must have a type, since its name is read without a null check.
			a.setTipo(afastamento.getTipoAfastamento().getNmTipoAfastamento());
			a.setDataInicio(afastamento.getDtInicioAfastamento());
			a.setDataFim(afastamento.getDtFinalAfastamento());
			a.setQuantidadeHoras(afastamento.getNrHorasAfastamento());
			afastamentos.add(a);
		}
		return afastamentos;
	}

	/**
	 * Monta a coleção de {@link AtoModelView} para a pessoa pública informada, ordenados pela data do ato em ordem decrescente.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<AtoModelView> montarAtos(SrhPessoaPublicaModel pessoaPublica)
	{
		// Builds rows from atosDaPessoa and then sorts them by act date in descending order; this
		// final sort replaces the ascending vigência order from atosDaPessoa.
		List<AtoModelView> atos = new ArrayList<AtoModelView>();
		for (SrhVinculoAtoMatriculaModel vinculo : atosDaPessoa(pessoaPublica.getIdPessoaPublica()))
		{
			AtoModelView a = new AtoModelView();
			a.setNumero(vinculo.getAtoMatricula().getNrAto());
			a.setData(vinculo.getAtoMatricula().getDtAto());
			a.setTipoMovimentacao(vinculo.getTipoMovimentoMatricula().getDsTipoMovimentoServidor());
			a.setDescricao(vinculo.getAtoMatricula().getHistorico());
			a.setObservacao(TreatNull.getString(vinculo.getObservacao()));
			atos.add(a);
		}
		return Ordenador.ordenarDesc(atos, "data");
	}

	/**
	 * Obtem os atos da pessoa.
	 * 
	 * @param idPessoaPublica
	 * @return
	 */
	private List<SrhVinculoAtoMatriculaModel> atosDaPessoa(Integer idPessoaPublica)
	{
		// Linear scan of the run's cached links, kept when the person id matches and sorted
		// ascending by the act's vigência date. Each link must have a pessoaPublica with a
		// non-null id for the equals call.
		List<SrhVinculoAtoMatriculaModel> vinculos = new ArrayList<SrhVinculoAtoMatriculaModel>();
		for (SrhVinculoAtoMatriculaModel vinculo : vinculosAtoMatricula)
		{
			if (vinculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPublica))
			{
				vinculos.add(vinculo);
			}
		}
		vinculos = Ordenador.ordenarAsc(vinculos, "atoMatricula.dataVigencia");
		return vinculos;
	}

	/**
	 * Same scan as atosDaPessoa, but keeps only links whose movement type is flagged as nomeação;
	 * a null type or a null flag excludes the link. The earliest vigência comes first, which
	 * montarListSolicitacaoRpc relies on when it takes element 0.
	 */
	private List<SrhVinculoAtoMatriculaModel> atosDaPessoaNomeacao(Integer idPessoaPublica)
	{
		List<SrhVinculoAtoMatriculaModel> vinculos = new ArrayList<SrhVinculoAtoMatriculaModel>();
		for (SrhVinculoAtoMatriculaModel vinculo : vinculosAtoMatricula)
		{
			if (vinculo.getPessoaPublica().getIdPessoaPublica().equals(idPessoaPublica) && vinculo.getTipoMovimentoMatricula() != null
					&& vinculo.getTipoMovimentoMatricula().getFoiNomeacao() != null
					&& vinculo.getTipoMovimentoMatricula().getFoiNomeacao())
			{
				vinculos.add(vinculo);
			}
		}
		vinculos = Ordenador.ordenarAsc(vinculos, "atoMatricula.dataVigencia");
		return vinculos;
	}

	/**
	 * Obtem a carga horária do servidor informado.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private String montarCargaHoraria(SrhPessoaPublicaModel pessoaPublica)
	{
		// Weekly load as text, so 40 becomes "40"; a person with no carga horária gives null.
		SrhCargaHorariaModel ch = pessoaPublica.getCargaHoraria();
		if (ch == null)
		{
			return null;
		}
		return ch.getNrCargaSemanal().toString();
	}

	/**
	 * Obtem o cargo do servidor informado.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private String montarCargo(SrhPessoaPublicaModel pessoaPublica)
	{
		// Uses the cargo in effect at the last instant of the run's competência, read from the
		// field rather than a parameter; the result looks like "12 - name", or null when there is
		// no cargo.
		SrhCargoModel c = pessoaPublica.getCargoPorUltimoInstanteDaCompetencia(competenciaRelatorio.getUltimoDia());
		if (c != null)
		{
			return c.getNrCargo() + " - " + c.getNmCargo();
		}
		return null;
	}

	/**
	 * Obtem o CBO do servidor informado.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private String montarCbo(SrhPessoaPublicaModel pessoaPublica)
	{
		// Only servidores and conselheiros tutelares carry an occupation; other person types, or
		// one without an occupation, give null. The format is code, a space, then the description.
		if (pessoaPublica instanceof SrhServidorModel)
		{
			CboOcupacaoModel o = ((SrhServidorModel) pessoaPublica).getOcupacao();
			if (o != null)
			{
				return o.getNrOcupacao() + " " + o.getDsOcupacao();
			}
		}
		else if (pessoaPublica instanceof SrhConselheiroTutelarModel)
		{
			CboOcupacaoModel o = ((SrhConselheiroTutelarModel) pessoaPublica).getOcupacao();
			if (o != null)
			{
				return o.getNrOcupacao() + " " + o.getDsOcupacao();
			}
		}
		return null;
	}

	/**
	 * Monta o endereço do servidor.
	 * 
	 * @param ficha
	 * @param pessoaFisica
	 */
	private void montarEndereco(FichaFuncionalReportModel ficha, PessoaModel pessoaFisica)
	{
		// Prefers the principal address record; without one it falls back to the flat address
		// fields stored on the person.
		PessoaEnderecoModel enderecoPrincipal = pessoaFisica.enderecoPrincipal();
		if (enderecoPrincipal == null)
		{
			ficha.setLogradouro(pessoaFisica.getEndereco());
			ficha.setNumero(pessoaFisica.getNumero());
			ficha.setComplemento(pessoaFisica.getComplemento());
			ficha.setBairro(pessoaFisica.getBairro());
			ficha.setCidadeEstado(montarCidadeEstado(pessoaFisica.getCidade(), pessoaFisica.getUf()));
			ficha.setCep(pessoaFisica.getCep());
			return;
		}

		LogEnderecoModel logEndereco = enderecoPrincipal.getEndereco();
		ficha.setLogradouro(logEndereco.getEndereco());
		ficha.setNumero(logEndereco.getNumero());
		ficha.setComplemento(logEndereco.getComplemento());
		// Bairro, localidade and the localidade's UF are each optional on the address record, so
		// each is null-checked before its name is read.
		ficha.setBairro(logEndereco.getBairro() == null ? null : logEndereco.getBairro().getNome());

		String cidade = logEndereco.getLocalidade() == null ? null : logEndereco.getLocalidade().getNome();
		String uf = logEndereco.getLocalidade() == null || logEndereco.getLocalidade().getUf() == null ? null : logEndereco.getLocalidade().getUf().getSigla();
		ficha.setCidadeEstado(montarCidadeEstado(cidade, uf));

		ficha.setCep(logEndereco.getCep());
	}

	/**
	 * Monta a cidade e o estado informados.
	 * 
	 * @param cidade
	 * @param uf
	 * @return Cidade/Estado
	 */
	private String montarCidadeEstado(String cidade, String uf)
	{
		// Worked cases: ("Cidade","UF") gives "Cidade/UF"; (null,"UF") gives "UF" with no slash;
		// ("Cidade",null) gives "Cidade"; both null give the empty string, never null.
		StringBuilder cidadeEstado = new StringBuilder();

		if (cidade != null)
		{
			cidadeEstado.append(cidade);
		}

		if (uf != null)
		{
			// concatena apenas quando tiver pelo menos a cidade
			if (cidadeEstado.length() > 0)
			{
				cidadeEstado.append("/");
			}

			cidadeEstado.append(uf);
		}

		return cidadeEstado.toString();
	}

	/**
	 * Monta a string com as siglas dos conselhos de classe.
	 * 
	 * @param pessoaFisica
	 * @return
	 */
	private String montarConselhoDeClasseSiglaRegistro(SrhPessoaFisicaModel pessoaFisica)
	{
		// Joins each class registration as "SIGLA: registro" separated by ", ", so two entries
		// give "A: 1, B: 2"; an empty collection gives "". Each entry needs a tipo de entidade de
		// classe.
		StringBuilder conselhos = new StringBuilder();
		Iterator<SgpmPessoaEntidadeClasseModel> iterador = pessoaFisica.getPessoaEntidadeClasseCollection().iterator();
		while (iterador.hasNext())
		{
			SgpmPessoaEntidadeClasseModel entidadeClasse = iterador.next();
			conselhos.append(entidadeClasse.getTipoEntidadeClasse().getNomeEncurtado());
			conselhos.append(": ");
			conselhos.append(entidadeClasse.getCodRegistro());

			if (iterador.hasNext())
			{
				conselhos.append(", ");
			}
		}
		return conselhos.toString();
	}

	/**
	 * Monta a coleção de {@link DependenteModelView} para a pessoa informada.
	 * 
	 * @param pessoaFisica
	 * @return
	 */
	private List<DependenteModelView> montarDependentes(SrhPessoaFisicaModel pessoaFisica, SrhCompetenciaModel competencia)
	{
		// One row per family member who is active in the competência passed in; each member needs
		// a familiar person and a grau de parentesco.
		List<DependenteModelView> dependentes = new ArrayList<DependenteModelView>();
		for (SrhPessoaFamiliaModel familiar : pessoaFisica.getPessoaFamiliaCollection())
		{
			// desconsidera dependentes cujo período de vigência (data inicial - data final) não compreenda a competência informada
			if (!DependenteCompetenciaService.ehDependenteAtivoNaCompetencia(familiar, competencia))
			{
				continue;
			}

			DependenteModelView d = new DependenteModelView();
			d.setNome(familiar.getPessoaFamiliar().getNome());
			d.setDataNascimento(familiar.getPessoaFamiliar().getDataNascimento());
			d.setCpf(familiar.getPessoaFamiliar().getCpfOuCnpjFormatado());
			d.setParentesco(familiar.getTpGrauParentesco().getDescription());

			dependentes.add(d);
		}
		return dependentes;
	}

	/**
	 * Monta a coleção de {@link FeriasModelView} para a pessoa informada.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<FeriasModelView> montarFerias(SrhPessoaPublicaModel pessoaPublica)
	{

		// One row per acquisitive period, oldest first. Without gozo periods the row shows the
		// entitled days (minus abono when there is abono pecuniário); with periods it lists each
		// period and computes the days still owed. A PERDE action overrides both cases with 0 days
		// owed and a lost-right message.
		List<FeriasModelView> feriasList = new ArrayList<FeriasModelView>();
		for (SrhFeriasModel ferias : Ordenador.ordenarAsc(pessoaPublica.getFerias(), "dtInicioPerAquisitivo"))
		{

			// toBigInteger drops any fraction and intValueExact throws ArithmeticException if the
			// value does not fit in an int, so 30.0 becomes 30; the abono is then subtracted when
			// present.
			Integer diasDireito = ferias.getDiasDireitoGozo().toBigInteger().intValueExact();
			if (ferias.getDiasAbono() != null)
			{
				diasDireito = diasDireito - ferias.getDiasAbono().intValue();
			}

			Integer totalDiasPeriodosCadastrados = 0;

			String periodoAquisitivo = montarPeriodoAquisitivoFerias(ferias);

			// The periods collection must be non-null here; only an empty one takes this branch.
			if (ferias.getPeriodos().isEmpty())
			{
				FeriasModelView f = new FeriasModelView();
				f.setPeriodoAquisitivo(periodoAquisitivo);
				f.setDiasDireito(ferias.getDiasDireitoGozo().toString().replace(".", "."));
				f.setPeriodosGozo("");

				// With abono pecuniário the abono must be non-null; 30 gozo days and 10 abono show
				// 20 both as days owed and as gozo days, with a comma as decimal separator.
				if (ferias.isComAbonoPecuniario())
				{
					BigDecimal dias = ferias.getDiasDireitoGozo().subtract(new BigDecimal(ferias.getDiasAbono().intValue()));
					f.setDiasHaver(dias.toString().replace(".", ","));
					f.setDiasDireitoGozo(dias.toString().replace(".", ","));
				}
				else
				{
					f.setDiasHaver(ferias.getDiasDireitoGozo().toString().replace(".", "."));
					f.setDiasDireitoGozo(ferias.getDiasDireitoGozo().toString().replace(".", "."));
				}

				// Checked after the days are set, so a lost period always ends with 0 days owed
				// whatever was computed above.
				if (ferias.getTipoAcaoAfastamento().equals(TpAcaoParaAfastamentoFeriasType.PERDE))
				{
					f.setDiasHaver("0");
					f.setPeriodosGozo("Perdeu direito ao Período Aquisitivo");
				}
				feriasList.add(f);

			}
			else
			{

				FeriasModelView f = new FeriasModelView();
				f.setPeriodoAquisitivo(periodoAquisitivo);
				f.setDiasDireito(ferias.getDiasDireitoGozo().toString().replace(".", "."));
				// In this branch the gozo days shown are the gross value, while the days owed
				// computed below subtract the abono.
				f.setDiasDireitoGozo(ferias.getDiasDireitoGozo().toString().replace(".", "."));

				StringBuilder periodosDeGozo = new StringBuilder();

				Integer contador = 0;
				for (SrhPeriodoFeriasModel periodoFerias : ferias.getPeriodos())
				{
					contador++;

					// Periods are appended in collection order, each ending with a line break from
					// montarPeriodosGozoDeFerias.
					periodosDeGozo.append(montarPeriodosGozoDeFerias(periodoFerias));
					totalDiasPeriodosCadastrados = totalDiasPeriodosCadastrados + periodoFerias.getDiasPeriodo().intValue();

				}

				if (ferias.getTipoAcaoAfastamento().equals(TpAcaoParaAfastamentoFeriasType.PERDE))
				{
					f.setDiasHaver("0");
					f.setPeriodosGozo("Perdeu direito ao Período Aquisitivo");
				}
				else
				{
					f.setPeriodosGozo(periodosDeGozo.toString());
					// Days owed = entitled days minus abono minus the days of all periods: 30
					// gozo, 10 abono and periods of 10 and 5 give 30 - 10 - 15 = 5. A negative
					// result is shown as it is.
					f.setDiasHaver((diasDireito - totalDiasPeriodosCadastrados) + "");
				}
				feriasList.add(f);
			}
		}
		return feriasList;
	}

	private String montarPeriodosGozoDeFerias(SrhPeriodoFeriasModel periodoFerias)
	{
		// Produces "dd/MM/yyyy a dd/MM/yyyy", plus " - " and the payment date when there is one,
		// ending with CRLF so several periods stack as lines in one report cell. A new
		// SimpleDateFormat per call avoids sharing that class, which is not thread-safe.
		StringBuilder periodo = new StringBuilder();
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		periodo.append(fmt.format(periodoFerias.getDtInicio()));
		periodo.append(" a ");
		periodo.append(fmt.format(periodoFerias.getDtFim()));

		if (periodoFerias.getDataPagamento() != null)
		{
			periodo.append(" - ");
			periodo.append(fmt.format(periodoFerias.getDataPagamento()));
		}

		return (periodo.toString() + "\r\n");
	}

	private String montarPeriodoAquisitivoFerias(SrhFeriasModel ferias)
	{
		StringBuilder periodo = new StringBuilder();
		// Same date format as the gozo periods but with no line break, since a row holds exactly
		// one acquisitive period.
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		periodo.append(fmt.format(ferias.getDtInicioPerAquisitivo()));
		periodo.append(" a ");
		periodo.append(fmt.format(ferias.getDtFinalPerAquisitivo()));
		return periodo.toString();
	}

	/**
	 * Monta o ModelView da ficha funcional, carregando apenas opção desejada.
	 * 
	 * @param pessoaPublica
	 *            Servidor
	 * @param competencia
	 *            Competência para cálculo de determinadas informações
	 * @param formulario
	 *            Parâmetros de seleção
	 * @return {@link FichaFuncionalReportModel}
	 */
	private FichaFuncionalReportModel montarModelView(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia, FichaFuncionalParametros formulario)
	{
		// Fills the personal, functional and bank data unconditionally, then builds each optional
		// list only when its section flag is on; the time counters are computed for every ficha.
		SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
		FichaFuncionalReportModel ficha = new FichaFuncionalReportModel();

		// variaveis de controle para emissão da ficha funcional
		Boolean exibirHistoricoSalarial = true;
		// Every section starts enabled; the form can only turn sections off by listing them among
		// the items not selected.
		Boolean exibirReajusteNivelSalarial = true;
		Boolean exibirDependentes = true;
		Boolean exibirBeneficiarioPensaoAlimenticia = true;
		Boolean exibirCondutaDisciplinar = true;
		Boolean exibirAverbacao = true;
		Boolean exibirAfastamentos = true;
		Boolean exibirFerias = true;
		Boolean exibirAtos = true;
		Boolean exibirLicencaoPremio = true;
		Boolean exibirCursos = true;
		Boolean exibirAvaliacaoFuncional = true;
		Boolean exibirAvaliacaoFuncionalComFatores = true;
		Boolean exibirCentroCusto = true;
		Boolean exibirHistoricoCargo = true;
		Boolean exibirHistoricoLotacao = true;
		Boolean exibirSolicitacoesRpc = true;

		// With no selector every section stays on.
		if (formulario.getSeletorLista() != null)
		{

			for (ItemSeletor itemNaoSelecionado : formulario.getSeletorLista().getNaoSelecionados())
			{
				// Matching is by enum constant name, so the selector item ids must equal the
				// TpTipoDetalheFichaFuncionalType names exactly.
				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.HISTORICO_SALARIAL.name()))
				{
					exibirHistoricoSalarial = false;
				}
				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.REAJUSTE_NIVEL_SALARIAL.name()))
				{
					exibirReajusteNivelSalarial = false;
				}
				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.DEPENDENTES.name()))
				{
					exibirDependentes = false;
				}
				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.BENEFICIANARIO_PENSAO_ALIMENTICIA.name()))
				{
					exibirBeneficiarioPensaoAlimenticia = false;
				}
				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.AVERBACAO_TEMPO_SERVICO.name()))
				{
					exibirAverbacao = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.AFASTAMENTOS.name()))
				{
					exibirAfastamentos = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.FERIAS.name()))
				{
					exibirFerias = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.ATOS.name()))
				{
					exibirAtos = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.LICENCA_PREMIO.name()))
				{
					exibirLicencaoPremio = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.CURSOS.name()))
				{
					exibirCursos = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.AVALIACAO_FUNCIONAL.name()))
				{
					exibirAvaliacaoFuncional = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.AVALICAO_FUNCIONAL_COM_FATORES.name()))
				{
					exibirAvaliacaoFuncionalComFatores = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.CENTRO_CUSTO.name()))
				{
					exibirCentroCusto = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.HISTORICO_CARGO.name()))
				{
					exibirHistoricoCargo = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.HISTORICO_LOTACAO.name()))
				{
					exibirHistoricoLotacao = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.CONDUTA_DISCIPLINAR.name()))
				{
					exibirCondutaDisciplinar = false;
				}

				if (itemNaoSelecionado.getId().equals(TpTipoDetalheFichaFuncionalType.RPC_SOLICITACOES.name()))
				{
					exibirSolicitacoesRpc = false;
				}

			}
		}

		// Se não for exibir a avaliação funcional com fatores mas for exibir avaliação funcional
		// deve-se exibir o histórico das avaliações sem os fatores relacionados
		if (!exibirAvaliacaoFuncional)
		{
			// Cases: both unchecked keeps the section off; plain unchecked with com fatores
			// checked turns it on with factors; plain checked with com fatores unchecked shows it
			// without factors.
			exibirAvaliacaoFuncional = exibirAvaliacaoFuncionalComFatores;
		}

		// seta os dados para exibição na ficha funcional
		ficha.setExibirHistoricoSalarial(exibirHistoricoSalarial);
		// The flags are copied to the model so the template can hide sections;
		// REAJUSTE_NIVEL_SALARIAL only sets a flag here, and its data comes from the salary
		// history rows.
		ficha.setExibirReajusteNivelSalarial(exibirReajusteNivelSalarial);
		ficha.setExibirDependentes(exibirDependentes);
		ficha.setExibirBeneficiarioPensaoAlimenticia(exibirBeneficiarioPensaoAlimenticia);
		ficha.setExibirCondutaDisciplinar(exibirCondutaDisciplinar);
		ficha.setExibirAverbacao(exibirAverbacao);
		ficha.setExibirAfastamentos(exibirAfastamentos);
		ficha.setExibirFerias(exibirFerias);
		ficha.setExibirAtos(exibirAtos);
		ficha.setExibirLicencaoPremio(exibirLicencaoPremio);
		ficha.setExibirCursos(exibirCursos);
		ficha.setExibirAvaliacaoFuncional(exibirAvaliacaoFuncional);
		ficha.setExibirAvaliacaoFuncionalComFatores(exibirAvaliacaoFuncionalComFatores);
		ficha.setExibirCentroCusto(exibirCentroCusto);
		ficha.setExibirHistoricoCargo(exibirHistoricoCargo);
		ficha.setExibirHistoricoLotacao(exibirHistoricoLotacao);
		ficha.setExibirSolicitacoesRpc(exibirSolicitacoesRpc);

		ficha.setNome(pessoaFisica.getNome());
		// A blank father's name is stored as ""; the mother's name is passed through as it is.
		ficha.setNomePai(TreatString.isBlank(pessoaFisica.getNmPai()) ? "" : pessoaFisica.getNmPai());
		ficha.setNomemae(pessoaFisica.getNmMae());
		ficha.setDataNascimento(pessoaFisica.getDataNascimento());
		if (pessoaFisica.getCidadeNascimento() != null)
		{
			// Naturalidade is "city/UF" and is left unset when there is no birth city.
			ficha.setNaturalidade(pessoaFisica.getCidadeNascimento().getNome() + "/" + pessoaFisica.getCidadeNascimento().getUf());
		}
		// Sexo, raça and deficiência are read without null checks, so those types must be filled;
		// estado civil, tipo sanguíneo and formação are optional.
		ficha.setSexo(pessoaFisica.getTpSexo().getDescription());
		if (pessoaFisica.getEstadoCivil() != null)
		{
			ficha.setEstadoCivil(pessoaFisica.getEstadoCivil().getNome());
		}
		ficha.setRaca(pessoaFisica.getTpRaca().getDescription());
		if (pessoaFisica.getTpSanguineo() != null)
		{
			ficha.setTipoSanguineo(pessoaFisica.getTpSanguineo().getDescription());
		}
		ficha.setDeficiencia(pessoaFisica.getTpDeficiencia().getDescription());

		if (pessoaFisica.getFormacao() != null)
		{
			ficha.setFormacao(pessoaFisica.getFormacao().getNome());
		}

		ficha.setRg(pessoaFisica.getRg());
		ficha.setRgOrgaoEmissor(pessoaFisica.getDsRgEmissor());
		ficha.setRgUfEmissao(pessoaFisica.getDsRgUf());
		ficha.setRgDataEmissao(pessoaFisica.getDtEmissaoRg());

		ficha.setCpf(pessoaFisica.getCpfOuCnpjFormatado());

		ficha.setPisPasep(pessoaFisica.getNrPisPasep());

		ficha.setCtpsNumero(pessoaFisica.getNrCarteiraTrabalho());
		ficha.setCtpsSerie(pessoaFisica.getNrCarteiraTrabalhoSerie());
		ficha.setCtpsUf(pessoaFisica.getDsCarteiraTrabalhoUf());

		// Number and digit, and zona and seção, are each joined with a single space.
		ficha.setTituloEleitorNumero(pessoaFisica.getNrTituloEleitor() + " " + pessoaFisica.getNrTituloEleitorDigito());
		ficha.setTituloEleitorZonaSecao(pessoaFisica.getNrTituloEleitorZona() + " " + pessoaFisica.getNrTituloEleitorSecao());

		ficha.setCnhNumero(pessoaFisica.getNrRegistroCnh());
		ficha.setCnhDataValidade(pessoaFisica.getDtValidadeCnh());
		ficha.setCnhDataEmissao(pessoaFisica.getDtEmissaoCnh());

		ficha.setConselhoDeClasseSiglaRegistro(montarConselhoDeClasseSiglaRegistro(pessoaFisica));

		// Relies on the addresses preloaded by inicializarEnderecosDosServidores.
		montarEndereco(ficha, pessoaFisica);

		ficha.setEmail(pessoaFisica.getEmail());
		ficha.setCelular(pessoaFisica.getCelular());
		ficha.setTelefone(pessoaFisica.getTelefone());

		// Matrícula and tipo de pessoa pública must both be present.
		ficha.setMatricula(pessoaPublica.getMatricula().toString());
		ficha.setTipoPessoaPublica(pessoaPublica.getTipoPessoaPublica().getDescription());
		ficha.setDataNomeacao(pessoaPublica.getDtNomeacao());

		// Exoneração comes from the rescisão in effect on the competência's last day;
		// montarHistoricoSalarial below reads it back from the ficha, so this has to run before
		// that section.
		if (pessoaPublica.getRescisao(competencia.getUltimoDia()) != null)
		{
			ficha.setDataExoneracao(pessoaPublica.getRescisao(competencia.getUltimoDia()).getDtRescisao());
		}

		ficha.setDataExercicioPosse(pessoaPublica.getDtExercicio());
		ficha.setCargo(montarCargo(pessoaPublica));
		ficha.setNivelSalarial(montarNivelSalarial(pessoaPublica));
		ficha.setCargaHoraria(montarCargaHoraria(pessoaPublica));

		// montar com local e unidade de exercício da pessoa pública
		if (pessoaPublica.getLocalExercicio() != null)
		{
			// When a local de exercício is set, both its local and its unidade must exist.
			ficha.setLocal(pessoaPublica.getLocalExercicio().getLocal().getNome());
			ficha.setUnidade(pessoaPublica.getLocalExercicio().getUnidade().getNome());
		}

		SrhFormaPagPessoaPublicaModel formaPagamento;
		// Bank data is filled only when there is a current payment form with an agency; without an
		// agency only the espécie is set, and without a payment form nothing is set.
		if (pessoaPublica.getFormaPagamentoPessoaPublicaAtual() != null)
		{
			formaPagamento = pessoaPublica.getFormaPagamentoPessoaPublicaAtual();

			ficha.setEspecie(pessoaPublica.getFormaPagamentoPessoaPublicaAtual().getTpFormaPagamento().getDescription());

			if (formaPagamento.getAgencia() != null)
			{
				ficha.setBanco(formaPagamento.getAgencia().getBanco().getNome());

				// Montando o número da agência.
				StringBuilder agencia = new StringBuilder(String.valueOf(formaPagamento.getAgencia().getPk().getCodAgencia()));

				// Se existir um dígito da agência concatenar
				if (formaPagamento.getAgencia().getDigito() != null)
				{
					// The agency is "code digit", so code 1234 with digit 5 gives "1234 5"; with
					// no digit it is just "1234".
					agencia.append(" " + formaPagamento.getAgencia().getDigito());
				}

				ficha.setAgencia(agencia.toString());

				// Montando o número da conta.
				StringBuilder contaComDigito = new StringBuilder(formaPagamento.getNrContaBancaria());

				// Se existir um dígito da conta concatenar
				if (formaPagamento.getNrContaBancariaDigito() != null)
				{
					// Account number and digit are also separated by a single space.
					contaComDigito.append(" " + formaPagamento.getNrContaBancariaDigito());
				}

				ficha.setContaComDigito(contaComDigito.toString());
			}

		}

		// Investidura is optional and left unset when absent.
		if (pessoaPublica.getTpInvestidura() != null)
		{
			ficha.setTipoDeInvestitura(pessoaPublica.getTpInvestidura().getDescription());
		}

		ficha.setCbo(montarCbo(pessoaPublica));
		// Completed years of ATS, computed by montarContadorAtsSomenteAno.
		ficha.setAts(montarContadorAtsSomenteAno(pessoaPublica, competencia));

		// seta o tipo de previdencia usada apenas quando o servidor possuir.
		if (pessoaPublica.isPossuiPrevidencia())
		{
			// Set only when the person has a linked previdência.
			ficha.setTipoPrevidencia(pessoaPublica.getPrevidencia().getNmPrevidencia());
		}

		if (exibirHistoricoSalarial)
		{
			// Passes the exoneração date set above, so salary adjustments dated on or after
			// leaving are dropped.
			ficha.setHistoricos(montarHistoricoSalarial(pessoaPublica, ficha.getDataExoneracao()));
		}

		if (exibirDependentes)
		{
			ficha.setDependentes(montarDependentes(pessoaFisica, competencia));
		}

		if (exibirBeneficiarioPensaoAlimenticia)
		{
			// Beneficiaries are limited to those registered for the person's own entity.
			ficha.setBeneficiariosPensaoAlimenticia(montarBeneficiariosPensaoAlimenticia(pessoaFisica, pessoaPublica.getEntidade().getCodEntidade()));
		}

		if (exibirAfastamentos)
		{
			ficha.setAfastamentos(montarAfastamentos(pessoaPublica));
		}

		if (exibirFerias)
		{
			ficha.setFerias(montarFerias(pessoaPublica));
		}

		if (exibirAtos)
		{
			ficha.setAtos(montarAtos(pessoaPublica));
		}

		if (exibirCondutaDisciplinar)
		{
			ficha.setCondutasDisciplinares(montarCondutasDisciplinares(pessoaPublica));
		}

		if (exibirAverbacao)
		{
			ficha.setAverbacoes(montarAverbacoes(pessoaPublica, competencia));
		}

		if (exibirHistoricoCargo)
		{
			ficha.setHistoricoCargo(montarHistoricoCargo(pessoaPublica));
		}

		if (exibirHistoricoLotacao)
		{
			ficha.setHistoricoLotacao(montarHistoricoLotacao(pessoaPublica));
		}

		// Contador
		ficha.setContadorDiasRgps(montarContadorPrevidencia(pessoaPublica, competencia, TpPrevidenciaType.RGPS));
		ficha.setContadorDiasRpps(montarContadorPrevidencia(pessoaPublica, competencia, TpPrevidenciaType.RPPS));
		ficha.setContadorAts(montarContadorAts(pessoaPublica, competencia));
		ficha.setContadorAposentadoria(montarContadorAposentadoria(pessoaPublica, competencia));

		if (exibirLicencaoPremio)
		{
			ficha.setLicencasPremio(montarListaLicencaPremio(pessoaPublica));
		}

		if (exibirCursos)
		{
			ficha.setCursos(montarListaCursos(pessoaPublica));
		}

		// Factors are added to each evaluation only when the com fatores flag is on.
		if (exibirAvaliacaoFuncional)
		{
			// passa se deve ou não exibir os fatores na lista que contém as avaliações funcionais do servidor
			ficha.setAvaliacoesDesempenho(montarListAvaliacoesDesempenho(pessoaPublica, exibirAvaliacaoFuncionalComFatores));
		}

		if (exibirCentroCusto)
		{
			ficha.setDescricaoCentroDeCusto(montarDescricaoCentroDeCusto(pessoaPublica));
		}

		if (exibirSolicitacoesRpc)
		{
			ficha.setListSolicitacaoRpc(montarListSolicitacaoRpc(pessoaPublica));
		}

		return ficha;
	}

	private List<FichaFuncionalSolicitacoesRpcModelView> montarListSolicitacaoRpc(SrhPessoaPublicaModel pessoaPublica)
	{

		// The list starts with the first homologated complementary-pension discount, followed by
		// the person's RPC requests, and is then sorted newest first. With no discount the list is
		// empty, even when requests exist.
		List<FichaFuncionalSolicitacoesRpcModelView> listaModelView = new ArrayList<FichaFuncionalSolicitacoesRpcModelView>();

		FichaFuncionalPrimeiroDescontoRpcDTO primeiroDesconto = buscarPrimeiroCalculoRPC(pessoaPublica.getIdPessoaPublica());
		SrhParametroModel parametroSistema = new SrhParameterSystemBO(dao).carregarParametros();

		// The protocol number is the act number of the earliest nomeação act; without such an act
		// it stays "".
		List<SrhVinculoAtoMatriculaModel> listaAtos = atosDaPessoaNomeacao(pessoaPublica.getIdPessoaPublica());
		String numProtocolo = "";

		if (!listaAtos.isEmpty())
		{
			numProtocolo = listaAtos.get(0).getAtoMatricula().getNrAto();
		}

		// Adiciona às Solicitações RPC o primeiro desconto da previdencia complementar lançado no sistema, caso exista.
		if (primeiroDesconto == null)
		{
			return listaModelView;
		}

		// The discount row carries the RPC motive from the system parameters and the nomeação
		// protocol number.
		listaModelView.add(new FichaFuncionalSolicitacoesRpcModelView(primeiroDesconto, parametroSistema.getMotivoRPC(), numProtocolo));

		// With no requests the single discount row is returned without sorting.
		if (pessoaPublica.getListSolicitacaoRPC() == null || pessoaPublica.getListSolicitacaoRPC().size() <= 0)
		{
			return listaModelView;
		}

		for (SrhSolicitacaoRPCModel solicitacaoRpc : pessoaPublica.getListSolicitacaoRPC())
		{
			listaModelView.add(new FichaFuncionalSolicitacoesRpcModelView(solicitacaoRpc));
		}

		// Sorts the discount row together with the requests by data, newest first.
		return Ordenador.ordenarDesc(listaModelView, "data");
	}

	private List<CondutaDisciplinarModelView> montarCondutasDisciplinares(SrhPessoaPublicaModel pessoaPublica)
	{
		List<CondutaDisciplinarModelView> listaModelView = new ArrayList<CondutaDisciplinarModelView>();

		// CondutaDisciplinarBO gets a new Conexao built on this dao's entity manager and session,
		// so it reads through the same persistence context.
		List<SrhCondutaDisciplinarModel> listaModel = new CondutaDisciplinarBO(new Conexao(dao.getEntityManager(), dao.getAuxSession()), dao.getAuxSession())
				.buscarCondutaDisciplinarPorIdPessoaPublica(pessoaPublica.getIdPessoaPublica());

		for (SrhCondutaDisciplinarModel model : listaModel)
		{
			listaModelView.add(new CondutaDisciplinarModelView(model));
		}

		return listaModelView;
	}

	private List<FichaFuncionalHistoricoLotacaoDTO> montarHistoricoLotacao(SrhPessoaPublicaModel pessoaPublica)
	{
		List<FichaFuncionalHistoricoLotacaoDTO> listaDTO = new ArrayList<FichaFuncionalHistoricoLotacaoDTO>();
		// A null collection gives an empty list; rows are sorted by modification date, newest
		// first.
		if (pessoaPublica.getLocaisExercicios() == null)
		{
			return listaDTO;
		}
		for (SrhPessoaPublicaLocalExercicioModel le : pessoaPublica.getLocaisExercicios())
		{
			listaDTO.add(new FichaFuncionalHistoricoLotacaoDTO(le));
		}
		return Ordenador.ordenarDesc(listaDTO, "dtModificacao");
	}

	private List<FichaFuncionalHistoricoCargoDTO> montarHistoricoCargo(SrhPessoaPublicaModel pessoaPublica)
	{
		List<FichaFuncionalHistoricoCargoDTO> listaDTO = new ArrayList<FichaFuncionalHistoricoCargoDTO>();
		// Same pattern as the lotação history: a null cargo collection gives an empty list, and
		// rows are sorted by dtAlteracao, newest first.
		if (pessoaPublica.getCargos() == null)
		{
			return listaDTO;
		}
		for (SrhPessoaPublicaCargoModel ppc : pessoaPublica.getCargos())
		{
			listaDTO.add(new FichaFuncionalHistoricoCargoDTO(ppc));
		}
		return Ordenador.ordenarDesc(listaDTO, "dtAlteracao");
	}

	private List<BeneficiarioPensaoAlimenticiaModelView> montarBeneficiariosPensaoAlimenticia(SrhPessoaFisicaModel pessoaFisica, Integer codEntidade)
	{
		List<BeneficiarioPensaoAlimenticiaModelView> lista = new ArrayList<BeneficiarioPensaoAlimenticiaModelView>();
		// Null or empty beneficiary collections give an empty list.
		if (pessoaFisica.getBeneficiariosPensaoAlimenticia() != null && pessoaFisica.getBeneficiariosPensaoAlimenticia().size() > 0)
		{
			for (SrhBeneficiarioPensaoAlimenticiaModel bpa : pessoaFisica.getBeneficiariosPensaoAlimenticia())
			{
				// Registrations that belong to other entities are skipped.
				if (!bpa.ehCadastroDaEntidade(codEntidade))
				{
					continue;
				}
				BeneficiarioPensaoAlimenticiaModelView modelView = new BeneficiarioPensaoAlimenticiaModelView();
				modelView.setNome(bpa.getPessoa().getNome());
				modelView.setDescricaoGrauParentesco(bpa.getTpGrauParentesco().getDescription());
				modelView.setInicio(bpa.getCompetenciaInicio().paraCompetencia().porExtenso());

				// The end shows either the limit competência in words or an age limit as "N anos",
				// so 21 gives "21 anos"; a missing limit gives "".
				if (TpLimitePagPensaoAlimenticiaType.POR_COMPETENCIA.equals(bpa.getTpLimitePag()))
				{
					if (bpa.getCompetenciaLimitePag() != null)
					{
						modelView.setFim(bpa.getCompetenciaLimitePag().paraCompetencia().porExtenso());
					}
					else
					{
						modelView.setFim("");
					}
				}
				else
				{
					if (bpa.getIdadeLimite() != null)
					{
						modelView.setFim(bpa.getIdadeLimite() + " anos");
					}
					else
					{
						modelView.setFim("");
					}
				}
				lista.add(modelView);
			}
		}
		return lista;
	}

	/**
	 * Obtem a descrição do centro de custo {@link SrhPessoaPublicaOrcamentoModel}.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private String montarDescricaoCentroDeCusto(SrhPessoaPublicaModel pessoaPublica)
	{
		// Picks the person's budget row for the highest idCompetencia through a correlated MAX
		// subquery, then formats it as the projeto/atividade identification, the fonte code and
		// the grupo id joined by dots, followed by " - " and the project name.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaOrcamentoModel.class);
		consulta.concatenar(" SELECT ppo FROM ");
		consulta.concatenar("   SrhPessoaPublicaOrcamentoModel ppo ");
		consulta.concatenar("   JOIN ppo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   pessoaPublica.idPessoaPublica = :idPessoaPublica");
		consulta.concatenar(" AND ppo.competencia.idCompetencia = (");
		consulta.concatenar("   SELECT MAX(ppo.competencia.idCompetencia) FROM ");
		consulta.concatenar("     SrhPessoaPublicaOrcamentoModel ppo ");
		consulta.concatenar("     JOIN ppo.pessoaPublica pessoaPublicaPPO ");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("     pessoaPublicaPPO.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("idPessoaPublica", pessoaPublica.getIdPessoaPublica());
		SrhPessoaPublicaOrcamentoModel model = (SrhPessoaPublicaOrcamentoModel) dao.buscarPrimeiroResultado(consulta);
		// No budget row gives "" rather than null.
		if (model == null)
		{
			return "";
		}
		PessoaPublicaOrcamentoPorMatriculaModelView modelView = new PessoaPublicaOrcamentoPorMatriculaModelView();
		modelView.setarProjetoAtividade(model.getUnidade(), model.getFuncao(), model.getSubFuncao(), model.getPrograma(), model.getProjetoAtividade());
		modelView.setarFonteRecurso(model.getFonteRecurso());
		modelView.setarGrupoFontePadrao(model.getGrupoFontePadrao());
		String centroCusto = modelView.getIdentificaoProjetoAtividade();
		// Asks StringUtils to fill the fonte code with '0' at the start up to five characters
		// before appending it.
		centroCusto = centroCusto + "." + StringUtils.fillCharacts(modelView.getCodFonteRecurso().toString(), 5, StringUtils.TpInicioFimType.INICIO, '0');
		centroCusto = centroCusto + "." + model.getGrupoFontePadrao().getIdGrupoFontePadrao();
		centroCusto = centroCusto + " - " + modelView.getNomeProjetoAtividade();
		return centroCusto;
	}

	/**
	 * Monta a coleção de {@link FichaFuncionalAvaliacaoFuncionalModelView} para a pessoa pública informada.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<FichaFuncionalAvaliacaoFuncionalModelView> montarListAvaliacoesDesempenho(SrhPessoaPublicaModel pessoaPublica, Boolean exibirAvaliacaoFuncionalComFatores)
	{
		List<FichaFuncionalAvaliacaoFuncionalModelView> lista = new ArrayList<FichaFuncionalAvaliacaoFuncionalModelView>();

		// The system parameter chooses where evaluations are read from; any value other than SRH
		// or RH yields an empty list.
		SrhParametroModel parametroSistema = new SrhParameterSystemBO(dao).carregarParametros();
		// verifica se o sistema de avaliação é o RH ou SRH para obter a lista das avaliações
		if (parametroSistema.getSistemaCadastroAvaliacao().equals(TpSistemasType.SRH))
		{
			List<SrhAvaliacaoServidorModel> avaliacoesServidor = obterListaSRHAvaliacaoServidor(pessoaPublica.getIdPessoaPublica());
			// SRH evaluations are listed oldest first, with a blank identification and the grade
			// formatted by TreatNumber.
			for (SrhAvaliacaoServidorModel avaliacao : Ordenador.ordenarAsc(avaliacoesServidor, new String[] {"dtAvaliacao"}))
			{
				FichaFuncionalAvaliacaoFuncionalModelView av = new FichaFuncionalAvaliacaoFuncionalModelView();
				av.setDescricaoTipo(avaliacao.getTpAvaliacao().getDescription());
				av.setIdentificacao("");
				av.setPeriodo(montarPeriodo(avaliacao.getDtInicioPeriodo(), avaliacao.getDtFimPeriodo()));
				av.setNotaFinal(TreatNumber.getDoubleFormatBR(avaliacao.getNota()));
				if (exibirAvaliacaoFuncionalComFatores)
				{
					List<FichaFuncionalAvaliacaoFuncionalFatoresModelView> fatores = new ArrayList<FichaFuncionalAvaliacaoFuncionalFatoresModelView>();
					for (SrhAvaliacaoServidorNotaModel nota : avaliacao.getListServidorNotas())
					{
						FichaFuncionalAvaliacaoFuncionalFatoresModelView f = new FichaFuncionalAvaliacaoFuncionalFatoresModelView();
						// Factor order comes from the factor code here, and from the factor's
						// ordem field in the RH branch.
						f.setOrdem(nota.getFatorAvaliacao().getCodigo());
						f.setDescricaoFator(nota.getFatorAvaliacao().getNome());
						f.setNotaConceito(nota.getValor().toString());
						fatores.add(f);
					}
					av.setFatores(Ordenador.ordenarAsc(fatores, "ordem"));
				}
				lista.add(av);
			}
		}
		else if (parametroSistema.getSistemaCadastroAvaliacao().equals(TpSistemasType.RH))
		{
			List<RhAvaliacaoFuncionalModel> listAvaliacaoFuncional = obterListaRhAvaliacaoFuncional(pessoaPublica.getIdPessoaPublica());
			// The evaluation parameter is read once and reused for every evaluation of the person.
			RhAvaliacaoParametroModel parametroAvaliacao = obterParametroAvaliacao();
			for (RhAvaliacaoFuncionalModel avaliacao : Ordenador.ordenarAsc(listAvaliacaoFuncional, new String[] {"sequencialAvaliacao"}))
			{
				// Apenas exibir as avaliacoes finalizadas
				if (!avaliacao.getStatusAvaliacao().equals(TpStatusAvaliacaoFuncionalType.FINALIZADO))
				{
					continue;
				}
				FichaFuncionalAvaliacaoFuncionalModelView av = new FichaFuncionalAvaliacaoFuncionalModelView();
				av.setDescricaoTipo(avaliacao.getTpAvaliacao().getDescricao());
				av.setIdentificacao(definirIdentificacao(avaliacao, parametroAvaliacao));
				av.setPeriodo(montarPeriodo(avaliacao.getDataInicioPeriodo(), avaliacao.getDataFimPeriodo()));
				// The final grade is shown with toString here, not with the TreatNumber formatting
				// used in the SRH branch.
				av.setNotaFinal(avaliacao.getNotaFinal().toString());
				if (exibirAvaliacaoFuncionalComFatores)
				{
					List<FichaFuncionalAvaliacaoFuncionalFatoresModelView> fatores = new ArrayList<FichaFuncionalAvaliacaoFuncionalFatoresModelView>();
					// Factor scores from every boletim are flattened into one list before being
					// sorted by ordem.
					for (RhAvaliacaoBoletimModel boletim : avaliacao.getBoletins())
					{
						for (RhBoletimPontuacaoModel pontuacao : boletim.getPontuacoes())
						{
							FichaFuncionalAvaliacaoFuncionalFatoresModelView f = new FichaFuncionalAvaliacaoFuncionalFatoresModelView();
							f.setOrdem(pontuacao.getFatorAvaliacao().getOrdem());
							f.setDescricaoFator(pontuacao.getFatorAvaliacao().getTitulo());
							f.setNotaConceito(pontuacao.getNota().toString());
							fatores.add(f);
						}
					}
					av.setFatores(Ordenador.ordenarAsc(fatores, "ordem"));
				}
				lista.add(av);
			}
		}
		return lista;
	}

	/**
	 * Devolve o período entre as datas informadas, formatado.
	 * 
	 * @param inicio
	 *            data inicial
	 * @param fim
	 *            data final
	 * @return
	 */
	private String montarPeriodo(Date inicio, Date fim)
	{
		// Joins the two formatted dates with " à ".
		Periodo p = new Periodo(inicio, fim);
		return p.getDtInicioFormatada() + " à " + p.getDtFinalFormatada();
	}

	/**
	 * Define a identificação da avaliação. Caso não exista a identificação parametrizada é exibido apenas um número sequencial.
	 * 
	 * @param avaliacaoFuncional
	 *            - avaliação funcional de onde obtemos os dados de identificação parametrizados
	 * @param avaliacaoParametro
	 *            - parâmetro usado no sistema para identificar os tipos de avaliação
	 * @return
	 */
	private String definirIdentificacao(RhAvaliacaoFuncionalModel avaliacaoFuncional, RhAvaliacaoParametroModel avaliacaoParametro)
	{
		// Example: sigla "AD" for desempenho with sequencial 3 gives "AD3"; with no parameter, no
		// sigla for the type, or any other type, the result is just "3".
		if (avaliacaoParametro != null)
		{
			// concatena a identificação dos tipos de avaliação encontradas
			if (avaliacaoFuncional.getTpAvaliacao().equals(TpAvaliacaoType.DESEMPENHO) && avaliacaoParametro.getSiglaAvaliacaoDesempenho() != null)
			{
				return avaliacaoParametro.getSiglaAvaliacaoDesempenho() + avaliacaoFuncional.getSequencialAvaliacao();
			}
			else if (avaliacaoFuncional.getTpAvaliacao().equals(TpAvaliacaoType.ESTAGIO_PROBATORIO) && avaliacaoParametro.getSiglaEstagioProbatorio() != null)
			{
				return avaliacaoParametro.getSiglaEstagioProbatorio() + avaliacaoFuncional.getSequencialAvaliacao();
			}
		}

		return avaliacaoFuncional.getSequencialAvaliacao().toString();
	}

	/**
	 * Obtem o parâmetro de avaliação da entidade da sessão.
	 * 
	 * @return
	 */
	private RhAvaliacaoParametroModel obterParametroAvaliacao()
	{
		// Returns the first parameter row for the session's entity, or null, which
		// definirIdentificacao accepts.
		ConsultaComParametros consulta = new ConsultaComParametros(RhAvaliacaoParametroModel.class);
		consulta.concatenar(" SELECT parametro FROM RhAvaliacaoParametroModel parametro ");
		consulta.concatenar(" JOIN parametro.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return (RhAvaliacaoParametroModel) dao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Obtem a lista contendo as avaliações criadas pelo módulo RH.
	 * 
	 * @param idPessoaPublica
	 * @return
	 */
	private List<RhAvaliacaoFuncionalModel> obterListaRhAvaliacaoFuncional(Integer idPessoaPublica)
	{
		// Returns all evaluations of the person, whatever their status; the caller keeps only
		// finalized ones.
		ConsultaComParametros consulta = new ConsultaComParametros(RhAvaliacaoFuncionalModel.class);
		consulta.concatenar(" SELECT avaliacao FROM RhAvaliacaoFuncionalModel avaliacao ");
		consulta.concatenar(" JOIN avaliacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return dao.buscar(consulta);
	}

	/**
	 * Obtem a coleção de objetos ModelView dos cursos realizados pela pessoa pública, exceto os marcados para não serem impressos na ficha funcional.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<FichaFuncionalCursosModelView> montarListaCursos(SrhPessoaPublicaModel pessoaPublica)
	{
		List<FichaFuncionalCursosModelView> cursos = new ArrayList<FichaFuncionalCursosModelView>();
		// Courses flagged NAO for printing are skipped; each missing related part of a course
		// becomes "".
		for (SrhPessoaPublicaCursoModel curso : pessoaPublica.getListaCursos())
		{
			// Calling equals on this flag requires it to be filled for every course.
			if (curso.getImprimirNaFichaFuncional().equals(TpSimNaoType.NAO))
			{
				continue;
			}
			FichaFuncionalCursosModelView c = new FichaFuncionalCursosModelView();

			if (curso.getClassificacaoCurso() != null)
			{
				c.setClassificacao(curso.getClassificacaoCurso().getDescricao());
			}
			else
			{
				c.setClassificacao("");
			}

			if (curso.getCurso() != null)
			{
				c.setCurso(curso.getCurso().getNome());
			}
			else
			{
				c.setCurso("");
			}

			if (curso.getInstituicaoEnsino() != null)
			{
				c.setInstituicao(curso.getInstituicaoEnsino().getNome());
			}
			else
			{
				c.setInstituicao("");
			}

			if (curso.getTipoCurso() != null)
			{
				c.setTipoCurso(curso.getTipoCurso().getNome());
			}
			else
			{
				c.setTipoCurso("");
			}

			c.setPeriodo(montarPeridoCurso(curso));

			if (curso.getNrCargaHoraria() != null)
			{
				c.setCargaHoraria(curso.getNrCargaHoraria() + "");
			}
			else
			{
				c.setCargaHoraria("");
			}

			cursos.add(c);
		}
		return cursos;
	}

	/**
	 * Obtem o período em que o curso ocorreu.
	 * 
	 * @param curso
	 * @return
	 */
	private String montarPeridoCurso(SrhPessoaPublicaCursoModel curso)
	{
		// A period that Periodo reports as invalid gives "".
		Periodo periodo = new Periodo(curso.getDtInicio(), curso.getDtFim());
		if (periodo.ehPeriodoValido())
		{
			return periodo.getDtInicioFormatada() + " à " + periodo.getDtFinalFormatada();
		}
		return "";
	}

	/**
	 * Obtem a coleção de {@link FichaFuncionalLicencaPremioModelView} para a pessoa informada.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private List<FichaFuncionalLicencaPremioModelView> montarListaLicencaPremio(SrhPessoaPublicaModel pessoaPublica)
	{
		List<FichaFuncionalLicencaPremioModelView> listLicencaPremio = new ArrayList<FichaFuncionalLicencaPremioModelView>();
		// Oldest acquisitive period first.
		for (SrhLicencaPremioModel licencaPremio : Ordenador.ordenarAsc(pessoaPublica.getListLicencaPremio(), "dataInicioPeriodo"))
		{
			FichaFuncionalLicencaPremioModelView lp = new FichaFuncionalLicencaPremioModelView();
			lp.setPeriodoAquisitivo(
					TreatDate.formatar(licencaPremio.getDataInicioPeriodo()) + " à " + TreatDate.formatar(licencaPremio.getDataFimPeriodo()));
			lp.setTipoLicenca(licencaPremio.getTipoLicencaPremio().getDescription());
			// Calls the Set overload of montarPeriodo, which lists the enjoyment periods of this
			// licença.
			lp.setPeriodo(montarPeriodo(licencaPremio.getPeriodos()));
			lp.setObservacao(licencaPremio.getObservacao());
			listLicencaPremio.add(lp);
		}
		return listLicencaPremio;
	}

	/**
	 * Monta uma string formatada contendo os períodos relacionados a licença-prêmio, separando quebrando uma nova linha a cada período criado.
	 * 
	 * @param periodos
	 * @return
	 */
	private String montarPeriodo(Set<SrhLicencaPremioPeriodoModel> periodos)
	{
		// Example: two periods give "A Tipo: x\r\nB Tipo: y\r\n", with CRLF between entries plus
		// one trailing CRLF. Entries follow the set's iteration order.
		if (periodos == null || periodos.size() == 0)
		{
			return "";
		}
		StringBuilder conteudo = new StringBuilder();
		Integer qtde = 1;
		for (SrhLicencaPremioPeriodoModel p : periodos)
		{
			conteudo.append(TreatDate.formatar(p.getDataInicio()) + " à " + TreatDate.formatar(p.getDataFim()) + " Tipo: " + p.getTipoLicencaPremioPeriodo().getDescription());
			if (qtde < periodos.size())
			{
				conteudo.append("\r\n");
			}
			qtde++;
		}
		conteudo.append("\r\n");
		return conteudo.toString();
	}

	/**
	 * Monta o total de dias de tempo de serviço do servidor vinculados ao tipo de previdência informado.
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * 
	 * @return Contador no formado XX anos XX meses e XX dias
	 */

	private String montarContadorPrevidencia(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia, TpPrevidenciaType tipoPrevidencia)
	{
		// Totals the days of averbações whose vínculo description equals the previdência enum
		// name, plus the current vínculo when its previdência has the same type. Example:
		// averbações of 100 and 200 days plus 365 days of the current vínculo give 665, rendered
		// in words followed by " (665 dias)".
		Integer totalDeDias = 0;
		if (!pessoaPublica.ehSrhServidorModel())
		{
			return "";
		}
		for (SrhAverbacaoTempoServicoModel averbacao : pessoaPublica.getAverbacoesTempoServico())
		{
			// Compares the description text with the enum constant name, so the descriptions must
			// be spelled exactly like the constants.
			if (averbacao.getTpVinculoEmpregaticio().getDescricao().equals(tipoPrevidencia.name()))
			{
				totalDeDias = totalDeDias
						+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(averbacao.getDtFim())),
								TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtInicio())));
			}
		}
		if (pessoaPublica.isPossuiPrevidencia() && pessoaPublica.getPrevidencia().getTpPrevidencia().equals(tipoPrevidencia))
		{
			SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
			Date dataFim = null;
			// The current vínculo ends on the competência's last day while there is no rescisão or
			// it was reintegrated; otherwise it ends on the rescisão date.
			if (rescisao == null || rescisao.getReintegracaoMatricula() != null)
			{
				dataFim = competencia.getUltimoDia();
			}
			else
			{
				dataFim = rescisao.getDtRescisao();
			}
			// The afastamento discount is negative, so adding it moves the end date earlier and
			// shortens the count.
			dataFim = TreatDate.adicionaDiasToDate(dataFim, obterQuantidadeDiasAfastamento(pessoaPublica, competencia));
			// The end is pushed to 23:59 and the start to midnight before TreatDate.getDias, which
			// takes the end first.
			totalDeDias = totalDeDias
					+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(dataFim)),
							TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(pessoaPublica.getDataInicio())));
		}
		// A total of zero or below prints "".
		if (TreatNull.getInteger(totalDeDias) > 0)
		{
			return new AnoMesDiasPorExtensoAno365Dias().porExtensoAproximado(totalDeDias) + " (" + totalDeDias + " dias)";
		}
		return "";
	}

	/**
	 * Obtem o total de dias de ATS.
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * @return formatado no padroa XX anos XX meses XX dias.
	 */
	private String montarContadorAts(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Adds averbações marked for ATS or of RGPS type to the days of the current vínculo from
		// contarDiasVinculoAtual.
		Integer totalDeDias = 0;

		if (!pessoaPublica.ehSrhServidorModel())
		{
			return "";
		}

		// Conta dias de averbacao
		for (SrhAverbacaoTempoServicoModel averbacao : pessoaPublica.getAverbacoesTempoServico())
		{
			// considera as averbações marcadas para ATS ou de tempo de RGPS
			boolean tempoDeRgps = (averbacao.getTpVinculoEmpregaticio() != null && averbacao.getTpVinculoEmpregaticio().getDescricao().equals(TpPrevidenciaType.RGPS.name()));

			// An averbação that is both ATS and RGPS is counted once.
			if (averbacao.getAts() || tempoDeRgps)
			{
				totalDeDias = totalDeDias
						+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(averbacao.getDtFim())),
								TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtInicio())));
			}
		}

		// conta dias do vinculo atual;
		totalDeDias = totalDeDias + contarDiasVinculoAtual(pessoaPublica, competencia);

		if (TreatNull.getInteger(totalDeDias) > 0)
		{
			return new AnoMesDiasPorExtensoAno365Dias().porExtensoAproximado(totalDeDias) + " (" + totalDeDias + "dias)";

		}
		return "";
	}

	private Integer contarDiasVinculoAtual(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Analisa se deve adicionar dias do vinculo atual;
		Date dataInicioAverbacaoAtual = pessoaPublica.getDataInicio();
		// Days of the current vínculo up to the competência's last day, or up to the rescisão date
		// when it was not reintegrated, shortened by the afastamento discount.
		Date dataFimAverbacaoAtual;
		// The rescisão is looked up as of the competência's last day.
		SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
		if (rescisao == null || rescisao.getReintegracaoMatricula() != null)
		{
			dataFimAverbacaoAtual = competencia.getUltimoDia();
		}
		else
		{
			dataFimAverbacaoAtual = rescisao.getDtRescisao();
		}

		dataFimAverbacaoAtual = TreatDate.adicionaDiasToDate(dataFimAverbacaoAtual, obterQuantidadeDiasAfastamento(pessoaPublica, competencia));

		return TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(dataFimAverbacaoAtual)),
				TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(dataInicioAverbacaoAtual)));
	}

	private int obterQuantidadeDiasAfastamento(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Each afastamento whose type discounts ATS adds minus its days, so afastamentos of 3 and
		// 2 days give -5 and the end date moves back five days, before the limit-based part is
		// added.
		int quantidadeDiasAfastamento = 0;

		for (SrhAfastamentoModel afastamento : pessoaPublica.getAfastamentos())
		{
			if (afastamento.getTipoAfastamento().getDescontarAts())
			{
				quantidadeDiasAfastamento += recuperarDiasDescontoAfastamento(afastamento, pessoaPublica.getCargaHoraria());
			}
		}

		// The limit-based part comes from CalcularDiasAfatastmentoPordiasLimite over the span from
		// the start of the vínculo to the competência's last day, using all of the person's
		// afastamentos.
		quantidadeDiasAfastamento += CalcularDiasAfatastmentoPordiasLimite.obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(pessoaPublica.getDataInicio(),
				competencia.getUltimoDia(), pessoaPublica.getAfastamentos());

		return quantidadeDiasAfastamento;

	}

	/**
	 * Obtem o total de dias que o servidor possui de tempo de serviço para aposentadoria.
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * @return
	 */
	private String montarContadorAposentadoria(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Averbações flagged for aposentadoria plus the current vínculo, computed inline with the
		// same end-date rule and afastamento discount as contarDiasVinculoAtual.
		Integer totalDeDias = 0;

		if (!pessoaPublica.ehSrhServidorModel())
		{
			return "";
		}

		// Conta dias de averbacao
		for (SrhAverbacaoTempoServicoModel averbacao : pessoaPublica.getAverbacoesTempoServico())
		{
			// Se a averbacao for considerada para aposentadoria
			if (averbacao.getAposentadoria())
			{
				totalDeDias = totalDeDias
						+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(averbacao.getDtFim())),
								TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtInicio())));
			}
		}
		// Analisa se deve adicionar dias do vinculo atual;
		SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
		Date dataInicioAverbacaoAtual = pessoaPublica.getDataInicio();
		Date dataFimAverbacaoAtual = null;

		if (rescisao == null || rescisao.getReintegracaoMatricula() != null)
		{
			dataFimAverbacaoAtual = competencia.getUltimoDia();
		}
		else
		{
			dataFimAverbacaoAtual = rescisao.getDtRescisao();
		}

		dataFimAverbacaoAtual = TreatDate.adicionaDiasToDate(dataFimAverbacaoAtual, obterQuantidadeDiasAfastamento(pessoaPublica, competencia));

		totalDeDias = totalDeDias
				+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(dataFimAverbacaoAtual)),
						TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(dataInicioAverbacaoAtual)));
		if (TreatNull.getInteger(totalDeDias) > 0)
		{
			return new AnoMesDiasPorExtensoAno365Dias().porExtensoAproximado(totalDeDias) + " (" + totalDeDias + "dias)";
		}
		return "";
	}

	/**
	 * Recupera os dias de desconto do afastamento.
	 * 
	 * @param afastamento
	 *            {@link SrhAfastamentoModel}
	 * @param cargaHoraria
	 *            do vínculo para calcular a quantidade de dias deste afastamento.
	 * @return quantidade de dias de desconto, em valor negativo
	 */

	private int recuperarDiasDescontoAfastamento(SrhAfastamentoModel afastamento, SrhCargaHorariaModel cargaHoraria)
	{
		// A single-day afastamento is converted from hours using the daily load, rounded down: 8
		// hours at 8 hours a day give 1 day, 6 hours give 0. Longer afastamentos use the
		// afastamento's own day count. Without a carga horária nothing is discounted.
		Integer diasAfastamento = 0;

		if (cargaHoraria == null)
		{
			return diasAfastamento;
		}
		else
		{
			if (afastamento.getDtInicioAfastamento().equals(afastamento.getDtFinalAfastamento()))
			{
				diasAfastamento = afastamento.getNrHorasAfastamento().divide(cargaHoraria.getCargaHorariaDiaria(), 0, RoundingMode.DOWN).intValue();
			}
			else
			{
				diasAfastamento = afastamento.getDiasAfastamento(afastamento.getDtInicioAfastamento(), afastamento.getDtFinalAfastamento());
			}
		}
		// Negated so callers can add the result to a date to move it back.
		return -1 * diasAfastamento;
	}

	/**
	 * Obtem uma coleção objetos do tipo AverbacaoTempoServicoFichaFuncionalModelView, sendo esta coleção composta por averbações já
	 * reconhecidas pelo acervo e também as averbações do vínculo atual do servidor, para que seja possível exibir ao usuário o tempo total utilizado para
	 * cálculo tanto de aposentadoria quanto de qualquer outro adicional, podendo optar por quais informações serão impressas.
	 * 
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * @return
	 */
	private List<AverbacaoTempoServicoFichaFuncionalModelView> montarAverbacoes(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Existing averbações in collection order, then the row for the current vínculo when the
		// person is a servidor.
		List<AverbacaoTempoServicoFichaFuncionalModelView> averbacoesModelView = new ArrayList<AverbacaoTempoServicoFichaFuncionalModelView>();

		if (pessoaPublica.getAverbacoesTempoServico() != null)
		{
			for (SrhAverbacaoTempoServicoModel averbacao : pessoaPublica.getAverbacoesTempoServico())
			{
				averbacoesModelView.add(new AverbacaoTempoServicoFichaFuncionalModelView(averbacao));
			}
		}

		AverbacaoTempoServicoFichaFuncionalModelView averbacaoAtual = montarAverbacaoAtual(pessoaPublica, competencia);
		if (averbacaoAtual != null)
		{
			averbacoesModelView.add(averbacaoAtual);
		}

		return averbacoesModelView;

	}

	/**
	 * Monta a averbação atual com os dados do vinculo atual do servidor
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * @return AverbacaoTempoServicoFichaFuncionalModelView
	 */
	private AverbacaoTempoServicoFichaFuncionalModelView montarAverbacaoAtual(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Only servidores get a row for the current vínculo; others get null, which
		// montarAverbacoes skips.
		if (pessoaPublica.ehSrhServidorModel())
		{
			AverbacaoTempoServicoFichaFuncionalModelView averbacaoAtual = new AverbacaoTempoServicoFichaFuncionalModelView();
			averbacaoAtual.setDataInicio(pessoaPublica.getDataInicioFormatada());
			SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competencia.getUltimoDia());
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			// The default end is the competência's last day; it is kept when there is no rescisão
			// or the rescisão was reintegrated, and replaced by the rescisão date otherwise.
			String dataFim = sdf.format(competencia.getUltimoDia());
			if (rescisao == null)
			{
				dataFim = sdf.format(competencia.getUltimoDia());
			}
			else if (rescisao.getReintegracaoMatricula() == null)
			{
				dataFim = sdf.format(rescisao.getDtRescisao());
			}
			// The date is parsed back from text and formatted again, so the shown value is
			// dd/MM/yyyy with no time part.
			Date dataFimAverbacaoAtual = TreatDate.getDate(dataFim);
			averbacaoAtual.setDataFim(sdf.format(dataFimAverbacaoAtual));

			if (pessoaPublica.isPossuiPrevidencia())
			{
				averbacaoAtual.setTipoPrevidencia(pessoaPublica.getPrevidencia().getTpPrevidencia().name());
			}
			else
			{
				averbacaoAtual.setTipoPrevidencia("");
			}
			// The current vínculo is always marked as counting for aposentadoria.
			averbacaoAtual.setConsideraAposentadoria(TpSimNaoType.SIM.getDescricao());
			String considerarAts = "Não";
			// ATS shows "Sim" whenever the person has at least one averbação, and "Não" otherwise.
			if (pessoaPublica.getAverbacoesTempoServico() != null && !pessoaPublica.getAverbacoesTempoServico().isEmpty())
			{
				if (pessoaPublica.getAverbacoesTempoServico().size() > 0)
				{
					considerarAts = "Sim";
				}

			}
			averbacaoAtual.setConsideraAts(considerarAts);
			averbacaoAtual.setNomeEmpresa(pessoaPublica.getEntidade().getNome());
			return averbacaoAtual;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Obtem a coleção de reajustes de níveis do nível salarial, em cada mudança de nível ocorrida para o servidor informado.
	 * 
	 * @param pessoaPublica
	 * @param dataExoneracao
	 * @return
	 */
	private List<HistoricoSalarialView> montarHistoricoSalarial(SrhPessoaPublicaModel pessoaPublica, Date dataExoneracao)
	{
		List<HistoricoSalarialView> list = new ArrayList<HistoricoSalarialView>();
		int cont = 0;
		// Levels sorted by alteration date, then creation date, so each entry's window ends at the
		// next entry's dtAlteracao. Example: three entries give the first a window up to the
		// second's date, the second up to the third's, and the last a window up to now.
		List<SrhServidorNivelSalarialModel> servidorNivelSalarialList = Ordenador.ordenarAsc(pessoaPublica.getServidorNivelSalarialCollection(),
				new String[] {"dtAlteracao", "dataCriacao"});
		for (SrhServidorNivelSalarialModel srhServidorNivelSalarial : servidorNivelSalarialList)
		{
			/*
			 * Data Fim para define o tempo com que o servidor permaneceu na classe(nível) informada.
			 */
			Date mudancaNivel = new Date();

			// After the increment, cont is the index of the next entry, whose date ends this
			// window.
			cont++;

			if (cont < servidorNivelSalarialList.size())
			{
				SrhServidorNivelSalarialModel proximoHistoricoNivel = servidorNivelSalarialList.get(cont);
				mudancaNivel = proximoHistoricoNivel.getDtAlteracao();
			}

			HistoricoSalarialView hs = new HistoricoSalarialView(srhServidorNivelSalarial);
			hs.setHistoricoReajusteNivel(reajustesNiveis(srhServidorNivelSalarial, mudancaNivel, dataExoneracao));
			list.add(hs);
		}

		// Re-sorted by the view's dataAlteracao; the last row then gets the phrase about the
		// current salary table.
		list = Ordenador.ordenarAsc(list, "dataAlteracao");

		if (!list.isEmpty())
		{
			list.get(list.size() - 1).setFraseSalario("- Valores referentes à tabela salarial vigente, conforme lei específica.");
		}
		return list;
	}

	/**
	 * Obtem o reajustes de nível salarial do servidor.
	 * 
	 * @param servidorNivelSal
	 * @param mudancaNivel
	 * @return
	 */
	private List<HistoricoSalarialReajusteNivel> reajustesNiveis(SrhServidorNivelSalarialModel servidorNivelSal, Date mudancaNivel, Date dataExoneracao)
	{

		// Finds the salary value in effect at the level change; without one the method returns
		// null, not an empty list.
		Integer idNivelSalarialValorAtual = servidorNivelSal.getNivelSalarial().getIdNivelSalarialValor(servidorNivelSal.getDtAlteracao());
		if (idNivelSalarialValorAtual == null)
		{
			return null;
		}
		List<HistoricoSalarialReajusteNivel> listaReajustesNiveis = new ArrayList<HistoricoSalarialReajusteNivel>();
		boolean nivelIgual = false;

		// Values are walked in collection order; once the current value is met the flag stays
		// true, so it and every later value become candidates.
		for (SrhNivelSalarialValorModel reajuste : servidorNivelSal.getNivelSalarial().getValores())
		{
			if (!nivelIgual)
			{
				nivelIgual = idNivelSalarialValorAtual.equals(reajuste.getIdNivelSalarialValor());
			}

			// A candidate is kept only if its date is before the next level change and, when there
			// is an exoneração, before that date too. Example: with the next change on date D,
			// values dated before D are listed and values on or after D are skipped.
			if (!nivelIgual || ((!reajuste.getDataDeAlteracao().before(mudancaNivel)) || (dataExoneracao != null && !reajuste.getDataDeAlteracao().before(dataExoneracao))))
			{
				continue;
			}

			listaReajustesNiveis.add(new HistoricoSalarialReajusteNivel(reajuste));
		}

		return listaReajustesNiveis;
	}

	/**
	 * Obtem o nível salarial do servidor.
	 * 
	 * @param pessoaPublica
	 * @return
	 */
	private String montarNivelSalarial(SrhPessoaPublicaModel pessoaPublica)
	{
		// Servidores and conselheiros give the level number, aposentados give a stored
		// description, and other types or a missing level give null.
		if (pessoaPublica instanceof SrhServidorModel)
		{
			SrhNivelSalarialModel nivel = ((SrhServidorModel) pessoaPublica).getNivelSalarial();
			if (nivel != null)
			{
				return nivel.getNrNivelSalarial();
			}
		}
		else if (pessoaPublica instanceof SrhConselheiroTutelarModel)
		{
			SrhNivelSalarialModel nivel = ((SrhConselheiroTutelarModel) pessoaPublica).getNivelSalarial();
			if (nivel != null)
			{
				return nivel.getNrNivelSalarial();
			}
		}
		else if (pessoaPublica instanceof SrhAposentadoModel)
		{
			return ((SrhAposentadoModel) pessoaPublica).getDescricaoNivelSalarial();
		}
		return null;
	}

	/**
	 * Obtem a quantidade de anos completos (de 360 dias) que o servidor possui no momento.
	 * 
	 * @param pessoaPublica
	 * @param competencia
	 * @return A string calculada: Exemplo: '5 anos completos'
	 */
	private String montarContadorAtsSomenteAno(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia)
	{
		// Counts only averbações marked for ATS, not RGPS ones, plus the current vínculo, then
		// divides by 360 with integer division. Example: 1900 days give "5 anos completos", 400
		// give "1 ano completo", 0 to 359 give "0 anos completos", and a negative total gives "".
		Integer totalDeDias = 0;

		if (!pessoaPublica.ehSrhServidorModel())
		{
			return "";
		}

		// Conta dias de averbacao
		for (SrhAverbacaoTempoServicoModel averbacao : pessoaPublica.getAverbacoesTempoServico())
		{
			// Se a averbacao for considerada para ATS
			if (averbacao.getAts())
			{
				totalDeDias = totalDeDias
						+ TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(averbacao.getDtFim())),
								TreatDate.getCalendar(TreatDate.ajustaHoraParaZeroHoras(averbacao.getDtInicio())));
			}
		}

		// Analisa se deve adicionar dias do vinculo atual;
		totalDeDias = totalDeDias + contarDiasVinculoAtual(pessoaPublica, competencia);

		if (TreatNull.getInteger(totalDeDias) >= 0)
		{
			int anos = TreatNull.getInteger(totalDeDias) / 360;
			return anos + (anos == 1 ? " ano completo" : " anos completos");
		}
		return "";
	}

	/**
	 * Obtem o caminho com o nome do arquivo da foto do perfil do servidor.
	 * 
	 * @param codPessoaFisica
	 * @return
	 */
	public String recuperaPathFotoPerfil(Integer codPessoaFisica)
	{
		// Returns the photo file path only when there is a profile image record, an image folder
		// is configured and the file exists; otherwise null. Example: folder C:\dados, entity 12,
		// person 345 and image 67 give C:/dados/srh_img/12/pessoafisica/345/anexos/67.
		final SrhParameterSystemBO parameterSystemBO = new SrhParameterSystemBO(dao);
		final SrhParametroModel parametros = parameterSystemBO.carregarParametros();

		final SrhPessoaFisicaImagemModel pessoaFisicaImagem = consultarPessoaFisicaImagemPerfil(codPessoaFisica);
		if (pessoaFisicaImagem == null)
		{
			return null;
		}
		String caminhoParaPastaDeTrabalho = parametros.getPastaDestinoImagem();
		if (TreatNull.getString(caminhoParaPastaDeTrabalho).isEmpty())
		{
			return null;
		}
		// replaceAll takes a regex, and this pattern matches one backslash, so Windows separators
		// become slashes.
		caminhoParaPastaDeTrabalho = caminhoParaPastaDeTrabalho.replaceAll("\\\\", "/");
		// Adds the trailing slash only when it is missing, so folders given with or without one
		// produce the same path.
		if (!caminhoParaPastaDeTrabalho.endsWith("/"))
		{
			caminhoParaPastaDeTrabalho += "/";
		}
		caminhoParaPastaDeTrabalho += PATH_DEFAULT;
		caminhoParaPastaDeTrabalho += dao.getAuxSession().getCodEntidade();
		caminhoParaPastaDeTrabalho += "/pessoafisica/";
		caminhoParaPastaDeTrabalho += pessoaFisicaImagem.getPessoaFisica().getCodPessoa().toString();
		caminhoParaPastaDeTrabalho += "/anexos/";
		// The file is named by the image record's id, with no extension.
		String nmArquivo = pessoaFisicaImagem.getIdPessoaFisicaImagem().toString();

		// verifica se o caminho é válido
		Path path = Paths.get(caminhoParaPastaDeTrabalho + nmArquivo);
		// Checks for the file on the local disk of the process that runs the report.
		if (path.toFile().exists())
		{
			return caminhoParaPastaDeTrabalho + nmArquivo;
		}
		else
		{
			return null;
		}

	}

	/**
	 * Obtem o registro da imagem de perfil da pessoa física na entidade da sessão.
	 */
	@SuppressWarnings("unused")
	public SrhPessoaFisicaImagemModel consultarPessoaFisicaImagemPerfil(Integer codPessoa)
	{
		// Filters by person, the session's entity and profile-photo usage; returns the first match
		// or null.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaImagemModel.class);
		consulta.concatenar(" SELECT pessoaFisicaImagem FROM SrhPessoaFisicaImagemModel pessoaFisicaImagem ");
		consulta.concatenar(" JOIN pessoaFisicaImagem.entidade entidade");
		consulta.concatenar(" JOIN pessoaFisicaImagem.pessoaFisica pessoaFisica");
		consulta.concatenar(" WHERE pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisicaImagem.tpUtilizacaoImg = :tpUtilizacaoImg ");
		consulta.adicionarParametro("tpUtilizacaoImg", TpUtilizacaoImgType.FOTO_PERFIL);
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return (SrhPessoaFisicaImagemModel) dao.buscarPrimeiroResultado(consulta);
	}

	/**
	 * Obtem a lista contendo as avaliações criadas pelo se módulo srh.
	 * 
	 * @param idPessoaPublica
	 * @return
	 */
	private List<SrhAvaliacaoServidorModel> obterListaSRHAvaliacaoServidor(Integer idPessoaPublica)
	{
		// All SRH evaluations in which the person is the one evaluated.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhAvaliacaoServidorModel.class);
		consulta.concatenar(" SELECT avaliacao FROM SrhAvaliacaoServidorModel avaliacao ");
		consulta.concatenar(" JOIN avaliacao.avaliado pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return dao.buscar(consulta);
	}

	/**
	 * Busca o desconto de alíquota de previdência complementar em cálculos homologados da pessoa pública.
	 * 
	 * @return {@link FichaFuncionalPrimeiroDescontoRpcDTO}
	 */
	public FichaFuncionalPrimeiroDescontoRpcDTO buscarPrimeiroCalculoRPC(Integer idPessoaPublica)
	{
		// Builds the DTO inside the query from the calculation's year, month and function value,
		// for homologated calculations of non-cancelled runs, discount verbas of the
		// complementary-pension launch type and the aliquot function code. Returns the first row
		// or null; montarListSolicitacaoRpc returns an empty list on null.
		ConsultaComParametros consulta = new ConsultaComParametros(FichaFuncionalPrimeiroDescontoRpcDTO.class);
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(FichaFuncionalPrimeiroDescontoRpcDTO.class.getName());
		consulta.concatenar(" ( ");
		consulta.concatenar("  calculo.competencia.nrAnoCompetencia,");
		consulta.concatenar("  calculo.competencia.nrMesCompetencia,");
		consulta.concatenar("  itemFuncaoCalculo.valor");
		consulta.concatenar(" ) ");
		consulta.concatenar(" FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN execucao.entidade entidade ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN calculo.itens itemCalculo");
		consulta.concatenar(" JOIN itemCalculo.itensFuncoes itemFuncaoCalculo ");
		consulta.concatenar(" JOIN itemCalculo.verba verba");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND verba.tpVerba = :desconto ");
		consulta.concatenar(" AND verba.tipoLancamento = :tpLancamentoPrevidenciaComplementar");
		consulta.concatenar(" AND itemFuncaoCalculo.codFuncao = :codFuncao");
		consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("tpLancamentoPrevidenciaComplementar", TpCodigoSistemaType.PREVIDENCIA_COMPLEMENTAR);
		consulta.adicionarParametro("codFuncao", TpFunctionPrevidenciaComplementarType.ALIQUOTAPREVIDENCIACOMPLEMENTAR.getCodigo());

		return (FichaFuncionalPrimeiroDescontoRpcDTO) dao.buscarPrimeiroResultado(consulta);
	}

}
