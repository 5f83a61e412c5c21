/*
 * Builds the pipe-delimited Servidor.csv remittance of public-agency people for one competência,
 * plus an optional error file. gerar resets the shared erros set and calls montarRemessa, which
 * runs a query built from the filter fragments below, skips some pensioners, turns each person
 * into one line through montarLinha, sorts the lines and encodes them. Each montar* field builder
 * returns the text for one column, often empty, and adds a message to erros when data is missing.
 * Because erros is instance state that gerar recreates, the private builders only work after gerar
 * has started a run.
 */
package es.solbetra.controlador.remessa.siap.remessa.historicofuncional.arquivo;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpSituacaoServidorSiapType;
import es.solbetra.types.TpVinculoSiapType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RemessaSiapHistoricoFuncionalServidorBO {

	/**
	 * The error file's name is derived from this one by appending "_ERROS.txt", giving
	 * "Servidor.csv_ERROS.txt".
	 */
	private static final String NOME_DO_ARQUIVO  = "Servidor.csv";

	/**
	 * Supplies the session (entity code and TCE entity code), runs the query, and is handed to
	 * CompetenciaBO for the current competência.
	 */
	private DaoBase dao;

	/**
	 * A TreeSet, so repeated messages collapse into one and the error file lists them in
	 * alphabetical order; it is null until gerar first runs.
	 */
	private Set<String> erros;

	public RemessaSiapHistoricoFuncionalServidorBO(DaoBase dao) {
		super();
		this.dao = dao;
	}

	/**
	 * Returns zero, one or two files: the remittance only when it has bytes, the error file only
	 * when a message was recorded. With no matching people and no errors the list is empty.
	 */
	public List<Arquivo> gerar(Competencia competencia, Integer idPessoaPublica, boolean ativosCompetenciaAtual) {

		// Must be reset before montarRemessa, because every field builder adds to this set while
		// lines are being built.
		erros = new TreeSet<String>();

		List<Arquivo> arquivos = new ArrayList<Arquivo>();
		Arquivo arquivo = montarRemessa(competencia, idPessoaPublica, ativosCompetenciaAtual);
		if (arquivo.getConteudoArquivo().length > 0) {
			arquivos.add(arquivo);
		}

		if (!erros.isEmpty()) {
			arquivos.add(montarErros());

		}

		return arquivos;
	}

	/**
	 * Selects people of the session's entity, optionally a single idPessoaPublica, of the allowed
	 * types, not terminated by the cutoff, and whose dataInicio falls inclusively between the
	 * competência's first and last day.
	 */
	private List<SrhPessoaPublicaModel> buscarPessoasNaCompetenciaSelecionadaAtoMatricula(Competencia competencia, Integer idPessoaPublica,
	        boolean ativosCompetenciaAtual) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT pessoaPublica FROM  SrhPessoaPublicaModel pessoaPublica");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade");
		consulta.concatenar(" WHERE entidade.codEntidade = ? ");

		// Parameters are added in the same order as their placeholders appear in the text: entity
		// code, optional id, the type and cutoff fragment values, then the two competência bounds.
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		if (idPessoaPublica != null) {
			consulta.concatenar("  AND pessoaPublica.idPessoaPublica = ? ");
			consulta.adicionarParametro(idPessoaPublica);
		}

		consulta.concatenar(filtrarPorTipoDePessoaPublica());
		consulta.concatenar(filtrarApenasPessoasPublicasAtivas(ativosCompetenciaAtual));
		consulta.concatenar(" AND pessoaPublica.dataInicio BETWEEN ? AND ? ");
		consulta.adicionarParametro(competencia.getPrimeiroDia());
		consulta.adicionarParametro(competencia.getUltimoDia());

		return dao.search(SrhPessoaPublicaModel.class, consulta);
	}

	/**
	 * Seven placeholders match seven parameters; adding a type requires both a new ? and a new
	 * adicionarParametro call.
	 */
	private ConsultaComParametrosLegado filtrarPorTipoDePessoaPublica() {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (? , ? , ? , ? , ? , ?, ?) ");

		consulta.adicionarParametro(TipoPessoaPublicaType.EFETIVO);
		consulta.adicionarParametro(TipoPessoaPublicaType.AGENTE_POLITICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.COMISSIONADO);
		consulta.adicionarParametro(TipoPessoaPublicaType.EMPREGADO_PUBLICO);
		consulta.adicionarParametro(TipoPessoaPublicaType.APOSENTADO);
		consulta.adicionarParametro(TipoPessoaPublicaType.PENSIONISTA);
		consulta.adicionarParametro(TipoPessoaPublicaType.JOVEM_APRENDIZ);

		return consulta;
	}

	/**
	 * Excludes anyone with a rescisão, retirement end or pension end dated on or before the
	 * cutoff; each of the three subqueries binds exactly one cutoff value. With the flag true and
	 * current competência first day D, a rescisão dated D excludes the person, one dated the next
	 * day keeps them.
	 */
	private ConsultaComParametrosLegado filtrarApenasPessoasPublicasAtivas(boolean ativosCompetenciaAtual) {

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT ");
		consulta.concatenar("     1 ");
		consulta.concatenar("   FROM ");
		consulta.concatenar("     SrhRescisaoModel r");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("       r.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("   AND r.dtRescisao <= ?");
		if (ativosCompetenciaAtual) {
			consulta.adicionarParametro(getCompetenciaAtual());
		} else {
			consulta.adicionarParametro(getCompetenciaDeInicioDeImplantacaoSiap());
		}
		consulta.concatenar(" )");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT ");
		consulta.concatenar("     1 ");
		consulta.concatenar("   FROM ");
		consulta.concatenar("     SrhTerminoAposentadoriaModel ta");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("       ta.aposentado.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("   AND ta.dtTermino <= ?");
		if (ativosCompetenciaAtual) {
			consulta.adicionarParametro(getCompetenciaAtual());
		} else {
			consulta.adicionarParametro(getCompetenciaDeInicioDeImplantacaoSiap());
		}
		consulta.concatenar(" )");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT ");
		consulta.concatenar("     1 ");
		consulta.concatenar("   FROM ");
		consulta.concatenar("     SrhTerminoPensaoModel tp");
		consulta.concatenar("   WHERE ");
		consulta.concatenar("       tp.pensionista.idPessoaPublica = pessoaPublica.idPessoaPublica");
		consulta.concatenar("   AND tp.dtTermino <= ?");
		if (ativosCompetenciaAtual) {
			consulta.adicionarParametro(getCompetenciaAtual());
		} else {
			consulta.adicionarParametro(getCompetenciaDeInicioDeImplantacaoSiap());
		}
		consulta.concatenar(" )");

		return consulta;
	}

	/**
	 * Builds a new CompetenciaBO on each call, so one query with the flag set asks for the current
	 * competência three times.
	 */
	private Date getCompetenciaAtual() {
		return new CompetenciaBO(dao).getCompetenciaAtual().getPrimeiroDia();
	}

	/**
	 * The fixed date string is parsed and adjusted through TreatDate before serving as the cutoff
	 * when ativosCompetenciaAtual is false.
	 */
	private Date getCompetenciaDeInicioDeImplantacaoSiap() {
		return TreatDate.ajustaHoraPara23e59(TreatDate.getDate("31/01/2017"));
	}

	/**
	 * Empty when there is no payment form or it is not a bank kind; otherwise agency code, with
	 * "-digit" appended when a digit exists, so code 1234 and digit 5 give "1234-5".
	 * montarLinhaBanco calls it only after checking the agency key and code.
	 */
	private String montarAgencia(SrhFormaPagPessoaPublicaModel formaPagamento) {
		if (formaPagamento == null) {
			return "";
		}

		// The same four bank kinds are rebuilt in montarConta, montarFlRecebimentoConta and
		// montarIdBanco; changing the list means editing all four.
		Set<TpFormaPagamentoPessoaPublicaType> formasQueTemDadosBancarios = new HashSet<TpFormaPagamentoPessoaPublicaType>();
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO);

		if (!formasQueTemDadosBancarios.contains(formaPagamento.getTpFormaPagamento())) {
			return "";
		}

		if (formaPagamento.getAgencia().getDigito() == null) {
			return formaPagamento.getAgencia().getPk().getCodAgencia().toString();
		}

		return formaPagamento.getAgencia().getPk().getCodAgencia() + "-" + formaPagamento.getAgencia().getDigito();
	}

	/**
	 * Lines are joined without a separator because montarLinha already ends each one with CRLF;
	 * getBytes uses the platform default charset.
	 */
	private byte[] montarByteArray(List<String> linhas) {
		StringBuilder sb = new StringBuilder();

		for (String linha : linhas) {

			sb.append(linha);

		}
		return sb.toString().getBytes();
	}

	/**
	 * Pensioners get an empty code first; staff use the cargo's SIAP code, recording an error when
	 * it is null; retirees return codigoCargo unchanged even when it was flagged as missing; any
	 * other subtype is empty.
	 */
	private String montarCdControleFuncao(SrhPessoaPublicaModel pessoa) {

		if (pessoa.isPensionista()) {
			return "";
		}

		if (pessoa instanceof SrhServidorModel) {
			SrhCargoModel cargo = ((SrhServidorModel) pessoa).getCargo();

			if (cargo.getCodigoSiap() != null) {
				return cargo.getCodigoSiap();
			}

			erros.add("Cargo: " + cargo.getNrCargo() + " - " + cargo.getNmCargo() + " sem Código SIAP.");
			return "";
		}

		if (pessoa.isAposentado()) {
			SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoa;

			// Null, whitespace-only and "0" all count as missing, yet the stored value is still
			// written to the column.
			if (aposentado.getCodigoCargo() == null || aposentado.getCodigoCargo().trim().isEmpty() || aposentado.getCodigoCargo().equals("0")) {
				erros.add(
				        "Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem Código Cargo.");
			}

			return aposentado.getCodigoCargo();
		}

		return "";
	}

	/**
	 * Records an error for a null account, but montarLinhaBanco only calls it when the account is
	 * non-null and non-empty, so from there this branch is not reached.
	 */
	private String montarConta(SrhFormaPagPessoaPublicaModel formaPagamento) {

		if (formaPagamento == null) {
			return "";
		}

		Set<TpFormaPagamentoPessoaPublicaType> formasQueTemDadosBancarios = new HashSet<TpFormaPagamentoPessoaPublicaType>();
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO);

		if (!formasQueTemDadosBancarios.contains(formaPagamento.getTpFormaPagamento())) {
			return "";
		}

		if (formaPagamento.getNrContaBancaria() == null) {
			erros.add("Pessoa Pública: " + formaPagamento.getPessoaPublica().getMatricula() + " - " + formaPagamento.getPessoaPublica().getPessoaFisica().getNome() + " sem Dados de pagamento: conta.");
		}

		return TreatNull.getString(formaPagamento.getNrContaBancaria());
	}

	/**
	 * Retirees and pensioners get no admission date; others get dataInicio as dd-MM-yyyy, so 5
	 * March 2017 becomes "05-03-2017".
	 */
	private String montarDtAdmissao(SrhPessoaPublicaModel pessoa) {
		if (pessoa instanceof SrhAposentadoModel) {
			return "";
		}

		if (pessoa instanceof SrhPensionistaModel) {
			return "";
		}

		return new SimpleDateFormat("dd-MM-yyyy").format(pessoa.getDataInicio());
	}

	/**
	 * Each message is followed by CRLF, in the set's sorted order.
	 */
	private Arquivo montarErros() {
		StringBuilder sb = new StringBuilder();

		for (String erro : erros) {
			sb.append(erro + "\r\n");
		}

		return new Arquivo(NOME_DO_ARQUIVO + "_ERROS.txt", sb.toString().getBytes());
	}

	/**
	 * RGPS links leave the column empty; otherwise "S" or "N" from the complementary-pension flag.
	 */
	private String montarFlComplementar(SrhPessoaPublicaModel pessoa) {

		if (TpVinculoSiapType.RGPS.equals(pessoa.getTpVinculoSiap())) {
			return "";
		}

		if (pessoa.getPrevidenciaComplementar()) {
			return "S";
		}

		return "N";
	}

	/**
	 * "S" only for CHEQUE_PREFEITURA, "N" for any other kind, empty when there is no payment form.
	 */
	private Object montarFlRecebimentoCheque(SrhFormaPagPessoaPublicaModel formaPagamento) {

		if (formaPagamento == null) {
			return "";
		}

		if (TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA.equals(formaPagamento.getTpFormaPagamento())) {
			return "S";
		}

		return "N";
	}

	/**
	 * "S" for the four bank kinds, "N" for others such as CAIXA or CHEQUE_PREFEITURA.
	 */
	private Object montarFlRecebimentoConta(SrhFormaPagPessoaPublicaModel formaPagamento) {

		if (formaPagamento == null) {
			return "";
		}

		Set<TpFormaPagamentoPessoaPublicaType> formasQueTemDadosBancarios = new HashSet<TpFormaPagamentoPessoaPublicaType>();
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO);

		if (!formasQueTemDadosBancarios.contains(formaPagamento.getTpFormaPagamento())) {
			return "N";
		}

		return "S";
	}

	/**
	 * "S" only for CAIXA, so at most one of the account, cash and cheque flags is "S" for a given
	 * form.
	 */
	private Object montarFlRecebimentoEspecie(SrhFormaPagPessoaPublicaModel formaPagamento) {

		if (formaPagamento == null) {
			return "";
		}

		if (TpFormaPagamentoPessoaPublicaType.CAIXA.equals(formaPagamento.getTpFormaPagamento())) {
			return "S";
		}

		return "N";
	}

	/**
	 * Callers check that the bank and its code are non-null before calling.
	 */
	private String montarIdBanco(SrhFormaPagPessoaPublicaModel formaPagamento) {

		if (formaPagamento == null) {
			return "";
		}

		Set<TpFormaPagamentoPessoaPublicaType> formasQueTemDadosBancarios = new HashSet<TpFormaPagamentoPessoaPublicaType>();
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA);
		formasQueTemDadosBancarios.add(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO);

		if (!formasQueTemDadosBancarios.contains(formaPagamento.getTpFormaPagamento())) {
			return "";
		}

		return formaPagamento.getAgencia().getBanco().getCodBanco().toString();
	}

	/**
	 * Only retirees get a value; either listed cargo description yields an empty column with no
	 * error, otherwise the retiree's TCE entity code is required and its absence is recorded.
	 */
	private String montarIdEntidadeOrigemInativo(SrhPessoaPublicaModel pessoa) {

		if (pessoa instanceof SrhAposentadoModel) {

			if ((((SrhAposentadoModel) pessoa).getDescricaoCargo().equals("2147483647"))
					|| (((SrhAposentadoModel) pessoa).getDescricaoCargo().equals("Cargo / Emprego desconhecido"))) {
				return "";
			}

			Integer codEntidadeTce = ((SrhAposentadoModel) pessoa).getCodEntidadeTce();

			if (codEntidadeTce == null) {
				erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem Código Entidade TCE.");
				return "";
			}

			return ((SrhAposentadoModel) pessoa).getCodEntidadeTce().toString();

		}

		return "";
	}

	/**
	 * Missing ingress type is tolerated silently for retirees and pensioners and recorded as an
	 * error for everyone else.
	 */
	private String montarIdTipoIngresso(SrhPessoaPublicaModel pessoa) {

		if (pessoa.getTpIngressoSiap() == null) {

			if (pessoa.isAposentado() || pessoa.isPensionista()) {
				return "";
			}

			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem Tipo Ingresso Siap.");
			return "";
		}

		return pessoa.getTpIngressoSiap().getValue().toString();
	}

	/**
	 * Checks run in order, so a retiree also marked as licensed still gets 3; pensioners get 2,
	 * licensed people 5 and everyone else 1.
	 */
	private Integer montarIdTipoSituacaoServidor(SrhPessoaPublicaModel pessoa) {

		if (pessoa.isAposentado()) {
			return 3;
		}

		if (pessoa.isPensionista()) {
			return 2;
		}

		if (pessoa.isLicenciado()) {
			return 5;
		}

		return 1;
	}

	private String montarIdTipoVinculo(SrhPessoaPublicaModel pessoa) {

		if (pessoa.getTpVinculoSiap() == null) {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem Vínculo SIAP.");
			return "";
		}

		return pessoa.getTpVinculoSiap().getValue().toString();
	}

	/**
	 * Writes 21 columns, each followed by "|", including the last, so every line ends in "|\r\n";
	 * the bank, agency and account columns come from montarLinhaBanco, which supplies the two
	 * pipes between them.
	 */
	private String montarLinha(SrhPessoaPublicaModel pessoaPublica) {

		StringBuilder sb = new StringBuilder();

		sb.append(dao.getAuxSession().getEntidade().getCodEntidadeTce());
		sb.append("|");
		sb.append(pessoaPublica.getPessoaFisica().getCpf());
		sb.append("|");
		sb.append(pessoaPublica.getMatricula());
		sb.append("|");
		sb.append(montarIdTipoSituacaoServidor(pessoaPublica));
		sb.append("|");
		// Fetched once and shared by the bank and flag builders; a missing form is logged here and
		// again, in generic form, by montarLinhaBanco.
		SrhFormaPagPessoaPublicaModel formaPagamento = pegarFormaPagamento(pessoaPublica);

		sb.append(montarLinhaBanco(pessoaPublica, formaPagamento));
		sb.append("|");
		sb.append(montarFlRecebimentoConta(formaPagamento));
		sb.append("|");
		sb.append(montarFlRecebimentoEspecie(formaPagamento));
		sb.append("|");
		sb.append(montarFlRecebimentoCheque(formaPagamento));
		sb.append("|");
		sb.append(montarDtAdmissao(pessoaPublica));
		sb.append("|");
		sb.append(montarNrProcessoAdmissao(pessoaPublica));
		sb.append("|");
		sb.append(montarIdTipoIngresso(pessoaPublica));
		sb.append("|");
		sb.append(montarIdEntidadeOrigemInativo(pessoaPublica));
		sb.append("|");
		sb.append(montarCdControleFuncao(pessoaPublica));
		sb.append("|");
		sb.append(montarNmFuncao(pessoaPublica));
		sb.append("|");
		sb.append(montarNrPISPASEP(pessoaPublica));
		sb.append("|");
		sb.append(montarIdTipoVinculo(pessoaPublica));
		sb.append("|");
		sb.append(montarFlComplementar(pessoaPublica));
		sb.append("|");
		sb.append(montarNrCpfServidorOrigemPensao(pessoaPublica));
		sb.append("|");
		sb.append(montarNrMatriculaServidorOrigemPensao(pessoaPublica));
		sb.append("|");

		// Sorting in montarRemessa compares whole lines, so the leading entity code and CPF decide
		// the order.
		sb.append("\r\n");

		return sb.toString();
	}

	/**
	 * Always yields three slots separated by two pipes. No form records a generic message, the
	 * same text for everyone, so the set keeps one copy; cash or cheque gives empty slots without
	 * errors; a missing agency records all three errors; otherwise each missing part leaves its
	 * slot empty with its own error.
	 */
	private String montarLinhaBanco(SrhPessoaPublicaModel pessoa, SrhFormaPagPessoaPublicaModel formaPagamento) {

		StringBuilder sb = new StringBuilder();

		if (formaPagamento == null) {
			erros.add("Sem forma da pagamento ativa na competência");
			return "||";
		} else {

			if (formaPagamento.getTpFormaPagamento() == TpFormaPagamentoPessoaPublicaType.CAIXA
			        || formaPagamento.getTpFormaPagamento() == TpFormaPagamentoPessoaPublicaType.CHEQUE_PREFEITURA) {
				return "||";
			}

			String erroBanco = "Banco do servidor " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " não cadastrado.";
			String erroAgencia = "Agência do servidor " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " não cadastrado.";
			String erroConta = "Conta do servidor " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " não cadastrado.";

			if (formaPagamento.getAgencia() == null) {
				erros.add(erroBanco);
				erros.add(erroAgencia);
				erros.add(erroConta);
				return "||";
			}

			if (formaPagamento.getAgencia().getBanco() != null && formaPagamento.getAgencia().getBanco().getCodBanco() != null) {
				sb.append(montarIdBanco(formaPagamento));
			} else {
				erros.add(erroBanco);
			}

			sb.append("|");

			if (formaPagamento.getAgencia().getPk() != null && formaPagamento.getAgencia().getPk().getCodAgencia() != null) {
				sb.append(montarAgencia(formaPagamento));
			} else {
				erros.add(erroAgencia);
			}

			sb.append("|");

			// An empty account string also counts as missing here, while montarConta only tests
			// for null.
			if (formaPagamento.getNrContaBancaria() == null || formaPagamento.getNrContaBancaria().isEmpty()) {
				erros.add(erroConta);
			} else {
				sb.append(montarConta(formaPagamento));
			}

		}
		return sb.toString();
	}

	/**
	 * Pensioners are tested first; staff take the cargo name, retirees the stored cargo
	 * description.
	 */
	private String montarNmFuncao(SrhPessoaPublicaModel pessoa) {
		if (pessoa.isPensionista()) {
			return "";
		}

		if (pessoa instanceof SrhServidorModel) {
			SrhCargoModel cargo = ((SrhServidorModel) pessoa).getCargo();
			return cargo.getNmCargo();
		}

		if (pessoa instanceof SrhAposentadoModel) {
			SrhAposentadoModel aposentado = (SrhAposentadoModel) pessoa;

			return aposentado.getDescricaoCargo();
		}

		return "";
	}

	/**
	 * Pensioners without this CPF are already skipped in montarRemessa, so a pensioner reaching
	 * this point has one.
	 */
	private Object montarNrCpfServidorOrigemPensao(SrhPessoaPublicaModel pessoa) {
		if (pessoa instanceof SrhPensionistaModel) {
			return ((SrhPensionistaModel) pessoa).getCpfServidor();
		}
		return "";
	}

	/**
	 * Only pensioners get a value; a null originating matrícula records an error and is written
	 * through TreatNull.getString.
	 */
	private String montarNrMatriculaServidorOrigemPensao(SrhPessoaPublicaModel pessoa) {

		if (pessoa instanceof SrhPensionistaModel) {

			String matriculaServidorOriginador = ((SrhPensionistaModel) pessoa).getMatriculaServidorOriginador();
			if (matriculaServidorOriginador == null) {
				erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome()
				        + " sem Dados Servidor Originador: Matrícula.");
			}

			return TreatNull.getString(matriculaServidorOriginador);
		}

		return "";
	}

	/**
	 * Pensioners and retirees are recognised here by tipoPessoaPublica rather than by
	 * isPensionista or instanceof as in the other builders; people with a digital CTPS also get an
	 * empty column.
	 */
	private String montarNrPISPASEP(SrhPessoaPublicaModel pessoa) {
		if (pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.PENSIONISTA) || pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.APOSENTADO)) {
			return "";
		}

		SrhPessoaFisicaModel pessoaFisica = pessoa.getPessoaFisica();

		if (SrhPessoaFisicaModel.isCtpsDigital(pessoaFisica.getNrCarteiraTrabalho(), pessoaFisica.getCpf())) {
			return "";
		}

		// The error is recorded only when the value left after TreatNull.getString and
		// TrataNumero.soNumero is empty.
		String nrPisPasep = TrataNumero.soNumero(TreatNull.getString(pessoaFisica.getNrPisPasep()));
		if (nrPisPasep.isEmpty()) {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoaFisica.getNome() + " sem Número PIS/PASEP no cadastro de pessoa Física.");
		}

		return nrPisPasep;
	}

	/**
	 * Empty unless both parts are present; the year comes first with no separator, so exercício
	 * 2015 and número 42 give "201542".
	 */
	private String montarNrProcessoAdmissao(SrhPessoaPublicaModel pessoa) {

		Integer numeroProcessoAdmissao = null;
		Integer exercicioProcessoAdmissao = null;

		if (pessoa instanceof SrhAposentadoModel) {
			numeroProcessoAdmissao = ((SrhAposentadoModel) pessoa).getNumeroProcessoAdmissao();
			exercicioProcessoAdmissao = ((SrhAposentadoModel) pessoa).getExercicioProcessoAdmissao();

		} else if (pessoa instanceof SrhPensionistaModel) {
			numeroProcessoAdmissao = ((SrhPensionistaModel) pessoa).getNumeroProcessoAdmissao();
			exercicioProcessoAdmissao = ((SrhPensionistaModel) pessoa).getExercicioProcessoAdmissao();

		} else if (pessoa instanceof SrhServidorModel) {
			numeroProcessoAdmissao = ((SrhServidorModel) pessoa).getNumeroProcessoAdmissao();
			exercicioProcessoAdmissao = ((SrhServidorModel) pessoa).getExercicioProcessoAdmissao();

		}

		if (numeroProcessoAdmissao != null && exercicioProcessoAdmissao != null) {
			return exercicioProcessoAdmissao + "" + numeroProcessoAdmissao;
		}

		return "";
	}

	/**
	 * Lines are built only for people kept by the filter below; the file is created even when no
	 * line survives, and gerar then drops it.
	 */
	private Arquivo montarRemessa(Competencia competencia, Integer idPessoaPublica, boolean ativosCompetenciaAtual) {

		List<SrhPessoaPublicaModel> pessoas = buscarPessoasNaCompetenciaSelecionadaAtoMatricula(competencia, idPessoaPublica,
		        ativosCompetenciaAtual);
		List<String> linhas = new ArrayList<String>();

		for (SrhPessoaPublicaModel pp : pessoas) {

			// Pensionistas beneficiários de indenização ou sem CPF do servidor de origem ficam fora da remessa
			if ((isPensionistaSituacaoSiapBeneficiarioIndenizacao(pp)) || pp instanceof SrhPensionistaModel && ((SrhPensionistaModel) pp).getCpfServidor() == null) {
				continue;
			}

			linhas.add(montarLinha(pp));
		}

		// Natural String order; since every line starts with the same entity code, this
		// effectively sorts by CPF, then matrícula.
		Collections.sort(linhas);

		return new Arquivo(NOME_DO_ARQUIVO, montarByteArray(linhas));
	}

	/**
	 * True only for pensioners whose SIAP situation is BENEFICIARIO_INDENIZACAO.
	 */
	private boolean isPensionistaSituacaoSiapBeneficiarioIndenizacao(SrhPessoaPublicaModel pessoa) {
		Boolean ehPensionistaSituacaoSiaoBeneficiario = false;
		if (pessoa.isPensionista() && pessoa.getTpSituacaoServidorSiap() != null && TpSituacaoServidorSiapType.BENEFICIARIO_INDENIZACAO.equals(pessoa.getTpSituacaoServidorSiap())) {
			ehPensionistaSituacaoSiaoBeneficiario = true;
		}
		return ehPensionistaSituacaoSiaoBeneficiario;
	}

	/**
	 * Returns the person's current payment form, possibly null, after logging its absence with the
	 * person's matrícula and name.
	 */
	private SrhFormaPagPessoaPublicaModel pegarFormaPagamento(SrhPessoaPublicaModel pessoaPublica) {

		SrhFormaPagPessoaPublicaModel formaPagamento = pessoaPublica.getFormaPagamentoPessoaPublicaAtual();

		if (formaPagamento == null) {
			erros.add("Pessoa Pública: " + pessoaPublica.getMatricula() + " - " + pessoaPublica.getPessoaFisica().getNome() + " sem forma de pagamento.");
		}

		return formaPagamento;
	}
}
