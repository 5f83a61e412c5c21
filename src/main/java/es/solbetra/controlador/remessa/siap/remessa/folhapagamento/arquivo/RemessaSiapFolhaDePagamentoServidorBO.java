/*
 * Builds the payroll remittance file, a pipe-delimited text named FolhaServidor.csv, with one line
 * per public servant who has a qualifying calculation in the chosen month, plus an error report
 * when problems are found. gerar resets the error set and calls montarRemessa. That method loads
 * the general-regime (RGPS) vigência into rgps, precomputes the employer rate strings, queries the
 * eligible people and builds each person's line through the montar* helpers. The lines are then
 * sorted and encoded. Every helper may add a message to erros, so gerar must run first, and rgps
 * must be loaded before the rate and discount methods use it.
 */
package es.solbetra.controlador.remessa.siap.remessa.folhapagamento.arquivo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.previdencia.CadastroPrevidenciaVigenciaBO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.controlador.remessa.siap.remessa.folhapagamento.modelview.FormularioSiapFolhaDePagamentoNovo;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.exportacao.siap.SrhSiapParametrosTipoCalculoModel;
import es.solbetra.model.exportacao.siap.SrhSiapParametrosTipoFolhaSiapModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpSituacaoServidorSiapType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public class RemessaSiapFolhaDePagamentoServidorBO {
	
	/**
	 * Used both as the remittance file name and as the prefix of the error file, which becomes
	 * FolhaServidor.csv_ERROS.txt.
	 */
	private static final String NOME_DO_ARQUIVO = "FolhaServidor.csv";
	private DaoBase dao;
	/**
	 * Recreated as a TreeSet on each gerar call, so the same message added by repeated helper
	 * calls appears once, and messages come out in alphabetical order.
	 */
	private Set<String> erros;
	/**
	 * Formatted employer rate strings for RGPS people, computed once per remittance by
	 * setarAliquotasPrevidenciaPatronal and returned as they are for every RGPS line.
	 */
	private String valorSomadoAliquotaPatronalPrevidenciaGeral;
	private String valorSomadoAliquotaPatronalPrevidenciaGeralConselheiros;
	/**
	 * Keyed only by previdência number and never cleared, so it persists across gerar calls on the
	 * same instance. The dataReferencia of the first lookup for a number decides the value
	 * returned afterwards.
	 */
	private final Map<String, String> cacheValorAliquotaPatronalPropriaPorNrPrevidencia = new HashMap<>();
	/**
	 * RGPS vigência in force on the last day of the competência, set in montarRemessa and read by
	 * the rate, band and ceiling calculations.
	 */
	private SrhPrevidenciaVigenciaModel rgps;
	
	public RemessaSiapFolhaDePagamentoServidorBO(DaoBase dao) {
		this.dao = dao;
	}
	
	/**
	 * Always returns the remittance file first. The error file is added as a second element only
	 * when some helper recorded a problem during montarRemessa.
	 */
	public List<Arquivo> gerar(FormularioSiapFolhaDePagamentoNovo modelView) {
		this.erros = new TreeSet<>();
		
		List<Arquivo> arquivos = new ArrayList<>();
		
		arquivos.add(montarRemessa(modelView));
		
		if (!erros.isEmpty()) {
			arquivos.add(montarErros());
		}
		
		return arquivos;
	}
	
	@SuppressWarnings("unchecked")
	private List<SrhPessoaPublicaModel> buscarPessoasComCalculoDoTipoSelecionadoNaCompetenciaSelecionada(FormularioSiapFolhaDePagamentoNovo modelView, SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap) {
		Competencia competencia = modelView.getCompetencia();
		
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT calculo ");
		
		consulta.concatenar(" FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.itens itemCalculo ");
		consulta.concatenar(" JOIN itemCalculo.verba verba ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublicaCalc ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");

		// The IN list is built by inlining the enum names from montarInTipoDeCalculo rather than
		// bound as parameters. The values bound next must be added in the same order as their ?
		// placeholders.
		consulta.concatenar(" WHERE calculo.tpCalculo IN (" + montarInTipoDeCalculo(tipoFolhaSiap) + ") ");
		consulta.concatenar(" AND competencia.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar(" AND competencia.nrMesCompetencia = ? ");
		consulta.adicionarParametro(competencia.getMes());

		consulta.concatenar(" AND competencia.nrAnoCompetencia = ? ");
		consulta.adicionarParametro(competencia.getAno());

		consulta.concatenar(" AND verba.codigoSiap IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");

		// The joins on items return one row per item. Putting the results in the set collapses
		// those repeats to one row per calculation. A person with several qualifying calculations
		// is added only once.
		Set<SrhCalculoModel> listaCalculo = new HashSet<>(dao.search(SrhCalculoModel.class, consulta));
		List<SrhPessoaPublicaModel> pessoasPublicasAptas = new ArrayList<>();
		Set<Object> idsPessoasAdicionadas = new HashSet<>();

		for (SrhCalculoModel calculo : listaCalculo) {
			if (isContemVantagensNaCompetencia(calculo, modelView)
					&& idsPessoasAdicionadas.add(calculo.getPessoaPublica().getIdPessoaPublica())) {
				pessoasPublicasAptas.add(calculo.getPessoaPublica());
			}
		}
		// Built from a HashSet, so the order is unspecified; montarRemessa sorts the final lines
		// instead.
		return pessoasPublicasAptas;
	}

	/**
	 * True as soon as one item has a non-empty SIAP code and a VANTAGEM verba, and the person
	 * passes the type filter. A calculation holding only discounts or verbas without a SIAP code
	 * is therefore left out.
	 */
	private Boolean isContemVantagensNaCompetencia(SrhCalculoModel calculo, FormularioSiapFolhaDePagamentoNovo modelView) {
		for (SrhItemCalculoModel itemCalculo : calculo.getItens()) {
			if (!TreatNull.getString(itemCalculo.getVerba().getCodigoSiap()).isEmpty()) {
				
				if (isTipoPessoaPublicaValido(modelView, calculo.getPessoaPublica())) {
					if (itemCalculo.getVerba().getTpVerba().equals(TpVerbaType.VANTAGEM)) {
						return true;
					}
				} 
			}
		}
		return false;
	}	
	
	/**
	 * Pensioners whose SIAP situation is BENEFICIARIO_INDENIZACAO pass without any selection.
	 * Everyone else needs at least one selected item in the person-type selector that matches
	 * their kind.
	 */
	private boolean isTipoPessoaPublicaValido(FormularioSiapFolhaDePagamentoNovo modelView, SrhPessoaPublicaModel pessoaPublica) {
		if (pessoaPublica == null) {
			return false;
		}
		
		if (this.isPensionistaSituacaoSiapBeneficiarioIndenizacao(pessoaPublica)) {
			return true;
		}
		
		if (!modelView.getSeletorPessoaPublicaEspecifica().existemItensSelecionados()) {
			return false;
		}
		

		// Interns are matched by one of two selector tags, chosen by whether an agente integrador
		// is set. Every other person is matched by the name of their TipoPessoaPublica.
		if (pessoaPublica.isEstagiario()) {

			if (pessoaPublica.getAgenteIntegrador() == null) {
				if (this.ehTpMarcado(modelView.getTagEstagirarioSemAgenteIntegrador(), modelView.getSeletorPessoaPublicaEspecifica())) {
					return true;
				}
			} else if (pessoaPublica.getAgenteIntegrador() != null) {
				if (this.ehTpMarcado(modelView.getTagEstagirarioComAgenteIntegrador(), modelView.getSeletorPessoaPublicaEspecifica())) {
					return true;
				}
			}

		} else if (this.ehTpMarcado(pessoaPublica.getTipoPessoaPublica().getName(), modelView.getSeletorPessoaPublicaEspecifica())) {
			return true;
		}

		return false;
	}	
	
	/**
	 * Compares the selector item ids against the given type with equalsIgnoreCase, so case
	 * differences between tag and id do not matter.
	 */
	private boolean ehTpMarcado(String tipoPessoa, SeletorGenerico seletorGenerico) {
		for (ItemSeletor tp : seletorGenerico.getSelecionados()) {
			if (tp.getId().equalsIgnoreCase(tipoPessoa)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Each line already ends with CRLF, so plain concatenation yields the file body. Characters
	 * outside ISO-8859-1 are replaced by the charset's substitute byte.
	 */
	private byte[] montarByteArray(List<String> linhas) {
		StringBuilder sb = new StringBuilder();
		
		for (String linha : linhas) {
			sb.append(linha);
		}
			
		return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Precedence: interns and conselheiros get fixed codes; otherwise the cargo's SIAP code is
	 * used, then its number. Only a cargo with neither records an error. A missing cargo gives an
	 * empty field, and its error comes from pegarCargoDaPessoa.
	 */
	private String montarCdControleFuncao(SrhPessoaPublicaModel pessoa, Competencia competencia) {
		if (pessoa.isEstagiario()) {
			return "2147483643";
		}
		
		if (pessoa.isConselheiro()) {
			return "2147483644";
		}
		
		SrhCargoModel cargo = pegarCargoDaPessoa(pessoa, competencia);

		if (cargo == null) {
			return "";
		}

		if (!TreatNull.getString(cargo.getCodigoSiap()).isEmpty()) {
			return cargo.getCodigoSiap();
		}

		if (!TreatNull.getString(cargo.getNrCargo()).isEmpty()) {
			return cargo.getNrCargo();
		}

		erros.add("Cargo: " + cargo.getNrCargo() + " - " + cargo.getNmCargo() + " sem Código SIAP.");

		return "";
	}
	
	/**
	 * Retirees and pensioners always get an empty lotação without an error. Others need both a
	 * local de exercício and its local, or an error is recorded.
	 */
	private String montarDsLotacao(SrhPessoaPublicaModel pessoa) {
		if (pessoa.isAposentado() || pessoa.isPensionista()) {
			return "";
			
		} else if (pessoa.getLocalExercicio() != null && pessoa.getLocalExercicio().getLocal() != null) {
			return pessoa.getLocalExercicio().getLocal().getNome();
			
		} else {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - "  + pessoa.getPessoaFisica().getNome() + " sem Lotação.");
			
			return "";
		}
	}
	private Arquivo montarErros() {
		StringBuilder sb = new StringBuilder();
		
		for (String erro : erros) {
			sb.append(erro + "\r\n");
		}
		
		return new Arquivo(NOME_DO_ARQUIVO + "_ERROS.txt", sb.toString().getBytes(StandardCharsets.ISO_8859_1));
	}
	
	/**
	 * The active type is filled only for people whose situation code is "1". Retirees, pensioners
	 * and any other situation get an empty field, and only a situation-1 person missing
	 * tpAtivoSiap records an error.
	 */
	private String montarIdTipoAtivo(SrhPessoaPublicaModel pessoa) {
		if (pessoa.isPensionista() || pessoa.isAposentado() || !this.montarIdTipoSituacaoServidor(pessoa).equals("1")) {
			return "";
		
		} else if (pessoa.getTpAtivoSiap() != null) {
			return pessoa.getTpAtivoSiap().getValue().toString();
			
		} else {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - "  + pessoa.getPessoaFisica().getNome() + " sem tipo ativo SIAP.");
			return "";
		}
		
	}
	
	/**
	 * Checks run in a fixed order, so a retiree who is also licensed yields "3". Pensioners take
	 * their own SIAP situation value and give an empty field plus an error when it is unset.
	 */
	private String montarIdTipoSituacaoServidor(SrhPessoaPublicaModel pessoa) {
		
		if (pessoa.isAposentado()) {
			return "3";
			
		} else if (pessoa.isLicenciado()) {
			return "5";
			
		} else if (pessoa.isPensionista()) {
			if (pessoa.getTpSituacaoServidorSiap() == null) {
				erros.add("Pensionista: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " -> Aba SIAP -> Situação do servidor não preenchida.");
				return "";
			}
			return pessoa.getTpSituacaoServidorSiap().getValue().toString();
			
		} else {
			return "1";
		}
	}	

	/**
	 * Returns Object because the SIAP enum value is appended as-is. A missing vínculo yields "0"
	 * plus an error rather than an empty field, while interns always get an empty field.
	 */
	private Object montarIdTipoVinculo(SrhPessoaPublicaModel pessoa) {
		if (pessoa.getTipoPessoaPublica().equals(TipoPessoaPublicaType.ESTAGIARIO)) {
			return "";
		}

		if (pessoa.getTpVinculoSiap() == null) {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem Vínculo SIAP.");
			return "0";
		} else {
			return pessoa.getTpVinculoSiap().getValue();
		}
	}
	
	/**
	 * Produces a quoted, comma-separated list of enum names. For example, types MENSAL then X give
	 * 'MENSAL' , 'X'. The order follows the configured collection, and an empty collection gives
	 * an empty string.
	 */
	private String montarInTipoDeCalculo(SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap) {
		StringBuilder sb = new StringBuilder();
		
		Iterator<SrhSiapParametrosTipoCalculoModel> iterador = tipoFolhaSiap.getTiposDeCalculo().iterator();
		
		while (iterador.hasNext()) {
			SrhSiapParametrosTipoCalculoModel tp = iterador.next();
			
			sb.append("'");
			sb.append(tp.getTipoCalculo().name());
			sb.append("'");
			if (iterador.hasNext()) {
				sb.append(" , ");
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Same joining as montarInTipoDeCalculo but unquoted, because verba numbers are compared as
	 * numbers.
	 */
	private String montarInTipoVerbas(Set<Integer> verbasPrevidencia) {
		StringBuilder sb = new StringBuilder();
		
		Iterator<Integer> iterador = verbasPrevidencia.iterator();

		while (iterador.hasNext()) {
			Integer verba = iterador.next();
			sb.append(verba);
			
			if (iterador.hasNext()) {
				sb.append(" , ");
			}
		}

		return sb.toString();
	}
	
	/**
	 * Field order is entity TCE code, CPF, matrícula, situation, then the branch-specific fields,
	 * an optional entity code and a closing pipe with CRLF. Because the entity code is the same on
	 * every line, sorting the lines orders them by CPF text.
	 */
	private String montarLinha(SrhPessoaPublicaModel pessoa, Competencia competencia, SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap) {
		SrhPrevidenciaModel previdencia = pessoa.getPrevidencia();
		StringBuilder sb = new StringBuilder();
		
		sb.append(dao.getAuxSession().getEntidade().getCodEntidadeTce());
		sb.append("|");
		sb.append(pessoa.getPessoaFisica().getCpf());
		sb.append("|");
		sb.append(pessoa.getMatricula());
		sb.append("|");
		sb.append(this.montarIdTipoSituacaoServidor(pessoa));
		sb.append("|");
		
		String tipoSituacaoServidorLicenciado = "5";
		// montarIdTipoSituacaoServidor runs a second time here. Any error it records is collapsed
		// by the erros set.
		if (this.montarIdTipoSituacaoServidor(pessoa).equals(tipoSituacaoServidorLicenciado)) {
			
			// Licensed people leave the four fields for active type, function code, function name
			// and lotação empty, but still report the rates and vínculo.
			sb.append("|");
			sb.append("|");
			sb.append("|");
			sb.append("|");
			sb.append(this.montarNrPercentualPatronal(pessoa, previdencia, competencia.getUltimoDia()));
			sb.append("|");
			sb.append(this.montarNrPercentualDescontoServidor(pessoa, competencia, tipoFolhaSiap, previdencia));
			sb.append("|");
			sb.append(this.montarIdTipoVinculo(pessoa));
			
		} else if (pessoa.isPensionista() && pessoa.getTpSituacaoServidorSiap() != null && pessoa.getTpSituacaoServidorSiap().equals(TpSituacaoServidorSiapType.BENEFICIARIO_INDENIZACAO)) {
			// Indemnity beneficiaries get six pipes with no content, so all seven following fields
			// are empty, the vínculo included.
			sb.append("|");
			sb.append("|");
			sb.append("|");
			sb.append("|");
			sb.append("|");
			sb.append("|");
			
		} else {

			sb.append(this.montarIdTipoAtivo(pessoa));
			sb.append("|");
			sb.append(this.montarCdControleFuncao(pessoa, competencia)); // cargo
			sb.append("|");
			sb.append(this.montarNmFuncao(pessoa, competencia)); // cargo
			sb.append("|");
			sb.append(this.montarDsLotacao(pessoa));
			sb.append("|");
			sb.append(this.montarNrPercentualPatronal(pessoa, previdencia, competencia.getUltimoDia()));
			sb.append("|");
			sb.append(this.montarNrPercentualDescontoServidor(pessoa, competencia, tipoFolhaSiap, previdencia));
			sb.append("|");
			sb.append(this.montarIdTipoVinculo(pessoa));
			
		}
		
		// The column exists only when the folha type has an entity code configured, so lines can
		// differ in field count between folha types.
		if (tipoFolhaSiap.getCodEntidadeServidor() != null) {
			sb.append("|").append(tipoFolhaSiap.getCodEntidadeServidor());
		}

		sb.append("|\r\n");
		return sb.toString();
	}

	/**
	 * Calls pegarCargoDaPessoa again after montarCdControleFuncao did. A missing cargo records the
	 * same message, which the error set keeps once.
	 */
	private String montarNmFuncao(SrhPessoaPublicaModel pessoa, Competencia competencia) {
		if (pessoa.isEstagiario()) {
			return "Estagiário";
		}
		
		if (pessoa.isConselheiro()) {
			return "Conselheiro Tutelar";
		}
		
		SrhCargoModel cargo = this.pegarCargoDaPessoa(pessoa, competencia);

		if (cargo != null) {
			return cargo.getNmCargo();
		}
		
		return "";
	}	
	
	/**
	 * Loads every base and discount item of one person in the month whose verba number is in the
	 * combined RGPS and RPPS sets, across all the folha's calculation types. The percentage is
	 * then chosen in montarPercentualDesconto.
	 */
	private String montarNrPercentualDescontoServidor(SrhPessoaPublicaModel pessoa, Competencia competencia, SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap, SrhPrevidenciaModel previdencia) {

		Set<Integer> verbasDescontosRgps = new HashSet<>();
		verbasDescontosRgps.add(52002);
		verbasDescontosRgps.add(72004);
		verbasDescontosRgps.add(62053);
		verbasDescontosRgps.add(72053);
		verbasDescontosRgps.add(62004);
		verbasDescontosRgps.add(42003);
		verbasDescontosRgps.add(82003);
		verbasDescontosRgps.add(22004);

		Set<Integer> verbasDescontosRpps = new HashSet<>();
		verbasDescontosRpps.add(62251);
		verbasDescontosRpps.add(62261);
		verbasDescontosRpps.add(62281);
		verbasDescontosRpps.add(62271);
		verbasDescontosRpps.add(52001);
		verbasDescontosRpps.add(72003);
		verbasDescontosRpps.add(62052);
		verbasDescontosRpps.add(72052);
		verbasDescontosRpps.add(62003);
		verbasDescontosRpps.add(42002);
		verbasDescontosRpps.add(82002);
		verbasDescontosRpps.add(22003);

		Set<Integer> verbasBaseRgps = new HashSet<>();
		verbasBaseRgps.add(54004);
		verbasBaseRgps.add(64054);
		verbasBaseRgps.add(74054);
		verbasBaseRgps.add(64004);
		verbasBaseRgps.add(74004);
		verbasBaseRgps.add(24004);
		verbasBaseRgps.add(44004);
		verbasBaseRgps.add(84004);

		Set<Integer> verbasBaseRpps = new HashSet<>();
		verbasBaseRpps.add(64251);
		verbasBaseRpps.add(64261);
		verbasBaseRpps.add(64281);
		verbasBaseRpps.add(64271);
		verbasBaseRpps.add(54002);
		verbasBaseRpps.add(64052);
		verbasBaseRpps.add(74052);
		verbasBaseRpps.add(64002);
		verbasBaseRpps.add(74002);
		verbasBaseRpps.add(24002);
		verbasBaseRpps.add(44002);
		verbasBaseRpps.add(84002);

		// The union is used only for the query filter. The split into bases and discounts is later
		// taken from each verba's own isDesconto and isBaseCalculo flags, not from these sets.
		Set<Integer> verbasDescontosPrevidencia = new HashSet<>();
		verbasDescontosPrevidencia.addAll(verbasDescontosRgps);
		verbasDescontosPrevidencia.addAll(verbasDescontosRpps);

		Set<Integer> verbasBasesPrevidencia = new HashSet<>();
		verbasBasesPrevidencia.addAll(verbasBaseRgps);
		verbasBasesPrevidencia.addAll(verbasBaseRpps);

		Set<Integer> verbasPrevidencia = new HashSet<>();
		verbasPrevidencia.addAll(verbasBasesPrevidencia);
		verbasPrevidencia.addAll(verbasDescontosPrevidencia);

		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT itemCalc FROM SrhItemCalculoModel itemCalc ");
		consulta.concatenar(" JOIN FETCH itemCalc.verba verba ");
		consulta.concatenar(" JOIN itemCalc.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");

		consulta.concatenar(" WHERE entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar(" AND competencia.nrMesCompetencia = ? ");
		consulta.adicionarParametro(competencia.getMes());

		consulta.concatenar(" AND competencia.nrAnoCompetencia = ? ");
		consulta.adicionarParametro(competencia.getAno());

		consulta.concatenar(" AND calculo.tpCalculo IN (" + montarInTipoDeCalculo(tipoFolhaSiap) + ") ");

		consulta.concatenar(" AND verba.nrVerba IN (" + montarInTipoVerbas(verbasPrevidencia) + ") ");

		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(pessoa.getIdPessoaPublica());
		
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");

		List<SrhItemCalculoModel> itens = dao.search(SrhItemCalculoModel.class, consulta);

		return montarPercentualDesconto(pessoa, itens, tipoFolhaSiap, previdencia);
	}

	private String montarPercentualDesconto(SrhPessoaPublicaModel pessoa, List<SrhItemCalculoModel> itens, SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap, SrhPrevidenciaModel previdencia) {
    	// Items are grouped by the verba's tpCalculo, not the calculation's. An item flagged as
    	// both discount and base lands in both maps.
    	Map<TpCalculoType, List<SrhItemCalculoModel>> itensCalculoBase = new HashMap<>();
    	Map<TpCalculoType, List<SrhItemCalculoModel>> itensCalculoDescontos = new HashMap<>();
    	
    	for (SrhItemCalculoModel item : itens) {
    		
    		if (item.getVerba().isDesconto()) {
    			if (!itensCalculoDescontos.containsKey(item.getVerba().getTpCalculo())) {
    				itensCalculoDescontos.put(item.getVerba().getTpCalculo(), new ArrayList<>());
    			}
    			itensCalculoDescontos.get(item.getVerba().getTpCalculo()).add(item);
    		}
    		
    		if (item.getVerba().isBaseCalculo()) {
    			if (!itensCalculoBase.containsKey(item.getVerba().getTpCalculo())) {
    				itensCalculoBase.put(item.getVerba().getTpCalculo(), new ArrayList<>());
    			}
    			itensCalculoBase.get(item.getVerba().getTpCalculo()).add(item);
    		}
    	}

    	// percorre os tipos de cálculo na ordem configurada; um desconto do cálculo MENSAL encerra a busca
    	boolean encontrouDesconto = false;
		String referencia = null;
		
		// Each configured type that has discounts overwrites referencia. For example, with order
		// [FERIAS, MENSAL] the FERIAS value, possibly recalculated, is replaced by the first
		// MENSAL item's referencia, and the loop stops there. Types listed after MENSAL are never
		// reached.
		Iterator<SrhSiapParametrosTipoCalculoModel> iterador = tipoFolhaSiap.getTiposDeCalculo().iterator();
		
		while (iterador.hasNext()) {
			SrhSiapParametrosTipoCalculoModel tp = iterador.next();
			
			List<SrhItemCalculoModel> itensCalculo = itensCalculoDescontos.get(tp.getTipoCalculo());
			if (itensCalculo == null || itensCalculo.isEmpty()) {
				continue;
			}

			encontrouDesconto = true;
			// Only the first discount item of the type is used, in query result order.
			referencia = itensCalculo.get(0).getReferenciaResolvida();
			
			if (tp.getTipoCalculo().equals(TpCalculoType.MENSAL)) {
				break;
			}

			// For non-MENSAL types under RGPS, the stored referencia is replaced by a rate
			// recomputed from the summed bases. When recalculation returns null, the item's own
			// referencia is kept.
			if (previdencia != null && previdencia.ehPrevidenciaRegimeRGPS()) {
				String referenciaRecalculada = this.recalcularReferenciaDesconto(itensCalculoBase.get(tp.getTipoCalculo()));
				if (referenciaRecalculada != null) {
					referencia = referenciaRecalculada;
				}
			}
			
		}
		
		// No discount item in any configured type means a rate of 0.00 with no error.
		if (!encontrouDesconto) {
			return "0.00";
		}
		
		return formatarPercentualDesconto(pessoa, referencia);
	}

	/**
	 * Rounds to two decimals with HALF_DOWN, so "7.5" gives "7.50" and "7.125" gives "7.12". Text
	 * that does not parse as a decimal records an error and yields "0.00".
	 */
	private String formatarPercentualDesconto(SrhPessoaPublicaModel pessoa, String referencia) {
		try {
			return new BigDecimal(TreatNull.getString(referencia).trim()).setScale(2, RoundingMode.HALF_DOWN).toString();
		} catch (NumberFormatException e) {
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - " + pessoa.getPessoaFisica().getNome() + " sem percentual de desconto de previdência válido.");
			return "0.00";
		}
	}

	/**
	 * RGPS people get one of the precomputed strings, chosen by whether they are conselheiros.
	 * RPPS rates are looked up per previdência number. A missing previdência or any other regime
	 * gives "0.00".
	 */
	private String montarNrPercentualPatronal(SrhPessoaPublicaModel pessoa, SrhPrevidenciaModel previdencia, Date dataReferencia){
		if (previdencia == null) {
			return "0.00";
		}
		
		if (TpPrevidenciaType.RGPS.equals(previdencia.getTpPrevidencia())) {
			if(pessoa.isConselheiro()){
				return this.valorSomadoAliquotaPatronalPrevidenciaGeralConselheiros;
			}
			return this.valorSomadoAliquotaPatronalPrevidenciaGeral;

		} else if (TpPrevidenciaType.RPPS.equals(previdencia.getTpPrevidencia())) {
			return this.obterValorAliquotaPatronalPropria(previdencia.getNrPrevidencia(), dataReferencia);
		}

		return "0.00";
	}

	private String obterValorAliquotaPatronalPropria(String nrPrevidencia, Date dataReferencia) {

		if(!cacheValorAliquotaPatronalPropriaPorNrPrevidencia.containsKey(nrPrevidencia)) {

			SrhPrevidenciaVigenciaModel previdenciaVigencia = new CadastroPrevidenciaVigenciaBO(this.dao).getUltimaPrevidenciaVigentePorTipo(
					TpPrevidenciaType.RPPS, nrPrevidencia,dataReferencia);

			// The default-locale DecimalFormat may use a comma for decimals, and the replace
			// normalises it to a dot. For example, a sum of 22 becomes "22.00".
			DecimalFormat formataAliquota = new DecimalFormat("##0.00");
			String valor = formataAliquota
					.format(this.montarValorSomadoAliquotaPatronal(previdenciaVigencia))
					.replace(",", ".");


			cacheValorAliquotaPatronalPropriaPorNrPrevidencia.put(nrPrevidencia,valor);

		}

		 return this.cacheValorAliquotaPatronalPropriaPorNrPrevidencia.get(nrPrevidencia);
	}

	private Arquivo montarRemessa(FormularioSiapFolhaDePagamentoNovo modelView) {
		Competencia competencia = modelView.getCompetencia();
		Integer idTipoFolhaSiap = modelView.getIdTipoFolhaSiap();
		PrevidenciaBO previdenciaBO = new PrevidenciaBO(this.dao);
		// Must precede setarAliquotasPrevidenciaPatronal and montarLinha, because both read rgps
		// through the rate and band methods.
		rgps = previdenciaBO.getUltimaPrevidenciaVigentePorTipo(TpPrevidenciaType.RGPS, competencia.getUltimoDia());
		SrhSiapParametrosTipoFolhaSiapModel tipoFolhaSiap = dao.find(SrhSiapParametrosTipoFolhaSiapModel.class, idTipoFolhaSiap);
		
		// If the conselheiro rule throws, the whole remittance stops here, before any person is
		// processed, even when no conselheiro is present.
		this.setarAliquotasPrevidenciaPatronal(competencia);
		
		List<SrhPessoaPublicaModel> pessoas = buscarPessoasComCalculoDoTipoSelecionadoNaCompetenciaSelecionada(modelView, tipoFolhaSiap);
		
		List<String> linhas = new ArrayList<>();
		for (SrhPessoaPublicaModel pessoa : pessoas) {
			
			// The type filter is applied again here; people already passed it inside
			// isContemVantagensNaCompetencia.
			if (isTipoPessoaPublicaValido(modelView, pessoa)) {
				linhas.add(this.montarLinha(pessoa, competencia, tipoFolhaSiap));
			}
			
		}
		
		Collections.sort(linhas);
		
		return new Arquivo(NOME_DO_ARQUIVO, this.montarByteArray(linhas));
	}	
	
	private boolean isPensionistaSituacaoSiapBeneficiarioIndenizacao(SrhPessoaPublicaModel pessoa) {
		Boolean ehPensionistaSituacaoSiaoBeneficiario = false;
		
		if (pessoa.isPensionista() && pessoa.getTpSituacaoServidorSiap() != null && TpSituacaoServidorSiapType.BENEFICIARIO_INDENIZACAO.equals(pessoa.getTpSituacaoServidorSiap())) {
			ehPensionistaSituacaoSiaoBeneficiario = true;
		}
		return ehPensionistaSituacaoSiaoBeneficiario;
	}
	
	/**
	 * Sum = patronal + taxa + suplementar + RAT×FAP, or whichever of RAT or FAP is present alone.
	 * For example, 20 + 1 + 0 + 2×0.5 = 22. A null vigência gives zero, which is formatted as
	 * "0.00".
	 */
	private BigDecimal montarValorSomadoAliquotaPatronal(SrhPrevidenciaVigenciaModel prev) {

		if(prev == null) {

			return BigDecimal.ZERO;

		}

		BigDecimal aliquotaFap = prev.getVlAliquotaPatronalFap();
		BigDecimal aliquotaRat = prev.getVlAliquotaPatronalRat();
		
		BigDecimal aliquotaRatFapCalculada = BigDecimal.ZERO;
		if (aliquotaRat != null && aliquotaFap != null) {
			aliquotaRatFapCalculada = aliquotaRat.multiply(aliquotaFap);
			
		} else if (aliquotaRat != null) {
			aliquotaRatFapCalculada = aliquotaRat;
			
		} else if (aliquotaFap != null) {
			aliquotaRatFapCalculada = aliquotaFap;
		}
		
		return prev.getVlAliquotaPatronal()
				.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalTaxa()))
				.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalSuplementar()))
				.add(aliquotaRatFapCalculada);
	}

	/**
	 * Same sum as montarValorSomadoAliquotaPatronal. For competências after 12/2023 (compared as
	 * single ints), the contribuinte-individual rate replaces the patronal rate and must be
	 * filled, or ExceptionBusiness is thrown.
	 */
	private BigDecimal montarValorSomadoAliquotaPatronalConselheiros(SrhPrevidenciaVigenciaModel prev, Competencia competencia) {
		if(prev == null) {

			return BigDecimal.ZERO;

		}

		BigDecimal aliquotaFap = prev.getVlAliquotaPatronalFap();
		BigDecimal aliquotaRat = prev.getVlAliquotaPatronalRat();
		
		BigDecimal aliquotaRatFapCalculada = BigDecimal.ZERO;
		if (aliquotaRat != null && aliquotaFap != null) {
			aliquotaRatFapCalculada = aliquotaRat.multiply(aliquotaFap);
			
		} else if (aliquotaRat != null) {
			aliquotaRatFapCalculada = aliquotaRat;
			
		} else if (aliquotaFap != null) {
			aliquotaRatFapCalculada = aliquotaFap;
		}

		SrhCompetenciaModel dezembroVinteTres = new SrhCompetenciaModel(12, 2023);
		if (competencia.getCompetenciaComoUnicoInt() > dezembroVinteTres.getCompetenciaComoUnicoInt()) {				
			
			if (prev.getVlAliquotaPatronalContribuinteIndividual() == null) {
				throw new ExceptionBusiness("Cadastro > Previdência/IRRF > Vigência Previdência -> Alíq. Patronal Contribuinte Individual = NULL. [Vigiência Previdência: " + TreatDate.formatar(prev.getDtVigenciaPrevidencia()) +"]");
			}
			
			return prev.getVlAliquotaPatronalContribuinteIndividual()
					.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalTaxa()))
					.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalSuplementar()))
					.add(aliquotaRatFapCalculada);		
					
		} else {

			return prev.getVlAliquotaPatronal()
					.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalTaxa()))
					.add(TreatNull.getBigDecimal(prev.getVlAliquotaPatronalSuplementar()))
					.add(aliquotaRatFapCalculada);
		}
	}
	
	/**
	 * Retirees and pensioners without a cargo return null silently. Anyone else without one
	 * records an error, and the caller puts an empty field in the line.
	 */
	private SrhCargoModel pegarCargoDaPessoa(SrhPessoaPublicaModel pessoa, Competencia competencia) {
		SrhCargoModel cargo = pessoa.getCargoPorUltimoInstanteDaCompetencia(competencia.getUltimoDia());

		if (cargo == null && !pessoa.isAposentado() && !pessoa.isPensionista()) { // aposentado e pensionista sem cargo nao geram erro
			erros.add("Pessoa Pública: " + pessoa.getMatricula() + " - "  + pessoa.getPessoaFisica().getNome() + " sem cargo.");
		}

		return cargo;
	}

	/**
	 * Returns null, which keeps the item's referencia, when there are no bases, no RGPS bands or a
	 * non-positive base sum. Otherwise it returns the progressive discount as a percentage of the
	 * base, with the base capped at the highest band.
	 */
	private String recalcularReferenciaDesconto(List<SrhItemCalculoModel> bases) {
		if (bases == null || bases.isEmpty()) {
			return null;
		}
		if (rgps == null || rgps.getPrevidenciaFaixaCollection() == null || rgps.getPrevidenciaFaixaCollection().isEmpty()) {
			return null;
		}

		BigDecimal somaBases = bases.stream()
				.map(SrhItemCalculoModel::getValor)
				.filter(Objects::nonNull)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		if (somaBases.signum() <= 0) {
			return null;
		}

		BigDecimal teto = BigDecimal.ZERO;
		SrhPrevidenciaFaixaModel faixa = rgps.obterMaiorFaixaAliquotaPrevidencia();
		if (faixa != null && faixa.getVlFaixaPrevidencia() != null) {
			teto = faixa.getVlFaixaPrevidencia();
		}

		BigDecimal desconto = this.calcularDescontoProporcionalPrevidencia(somaBases);
		BigDecimal divisor = (teto.signum() > 0 && somaBases.compareTo(teto) > 0) ? teto : somaBases;

		BigDecimal referencia = desconto
				.divide(divisor, 6, RoundingMode.HALF_DOWN)
				.multiply(new BigDecimal("100"));

		DecimalFormat formata = new DecimalFormat("##0.00");
		return formata.format(referencia).replace(",", ".");
	}

	private void setarAliquotasPrevidenciaPatronal(Competencia competencia){
		DecimalFormat formataAliquota = new DecimalFormat("##0.00");
		this.valorSomadoAliquotaPatronalPrevidenciaGeral = formataAliquota
				.format(this.montarValorSomadoAliquotaPatronal(rgps))
				.replace(",", ".");
		this.valorSomadoAliquotaPatronalPrevidenciaGeralConselheiros = formataAliquota
				.format(this.montarValorSomadoAliquotaPatronalConselheiros(rgps, competencia))
				.replace(",", ".");
	}

	/**
	 * Requires rgps to be loaded, since it reads its bands with no null check. Bands are walked in
	 * ascending value order, each taxing only the slice between the previous limit and its own.
	 * The loop stops at the band that contains the base.
	 */
	public BigDecimal calcularDescontoProporcionalPrevidencia(BigDecimal valorBase) {
		BigDecimal valorFaixaAnterior = BigDecimal.ZERO;
		BigDecimal valorDesconto = BigDecimal.ZERO;
		boolean ultimaFaixa = false;

		// On the path through recalcularReferenciaDesconto the collection is never empty, so each
		// band's share is truncated, not rounded, to two decimals before being added.
		Boolean trucarFaixa = rgps.getPrevidenciaFaixaCollection().size() > 0;

		valorBase = this.limitarAoTetoPrevidencia(valorBase);

		for (SrhPrevidenciaFaixaModel faixa : Ordenador.ordenarAsc(rgps.getPrevidenciaFaixaCollection(), "vlFaixaPrevidencia")) {
			BigDecimal valorFaixa = BigDecimal.ZERO;
			// A base above this band's limit takes the whole slice. For example, with limits 1000
			// and 2000 and a base of 1500, the first band takes 1000 and the second takes
			// 1500−1000=500.
			if (valorBase.compareTo(faixa.getVlFaixaPrevidencia()) > 0) {
				valorFaixa = faixa.getVlFaixaPrevidencia().subtract(valorFaixaAnterior);
			} else {
				valorFaixa = valorBase.subtract(valorFaixaAnterior);
				ultimaFaixa = true;
			}

			BigDecimal valorFaixaCalculada = Matematica.multiplicar(valorFaixa, Matematica.dividirPorCem(faixa.getVlAliquotaPrevidencia()));
			if (trucarFaixa) {
				valorFaixaCalculada = new BigDecimal(valorFaixaCalculada.toString()).setScale(2, RoundingMode.DOWN);
			}

			valorDesconto = valorDesconto.add(valorFaixaCalculada);

			valorFaixaAnterior = faixa.getVlFaixaPrevidencia();

			if (ultimaFaixa) {
				break;
			}
		}

		return valorDesconto;
	}

	/**
	 * Uses the band returned for the base. When that band's limit is below the base, the limit is
	 * used instead, so a base above the top band is capped to it.
	 */
	public BigDecimal limitarAoTetoPrevidencia(BigDecimal vlBase){
		SrhPrevidenciaFaixaModel faixaAliquota = rgps.getFaixaAliquotaPrevidenciaPorValorBase(vlBase);

		// base acima do valor da faixa encontrada assume o valor da faixa
		if(faixaAliquota.getVlFaixaPrevidencia().compareTo(vlBase) < 0){
			return faixaAliquota.getVlFaixaPrevidencia();
		}

		return vlBase;
	}


}
