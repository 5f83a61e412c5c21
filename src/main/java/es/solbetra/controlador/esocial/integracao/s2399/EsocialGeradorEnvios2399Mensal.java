/*
 * Follows the two-step cycle of GeradorEnviosPeriodicos. carregarDados reads the entity, keeps the
 * rescisões of the competence whose payment type resolves to the S-2399, and loads their
 * calculation items keyed by person. gerarEnvioEsocial then turns each kept rescisão into an
 * envio: the worker identification, the termination data with alimony, and the verbas grouped into
 * one demonstrative per calculation type, with equal verbas summed. The two steps share the
 * entity, the rescisão list and the item map, so gerarEnvioEsocial finds no rescisão before
 * carregarDados has run.
 */
package es.solbetra.controlador.esocial.integracao.s2399;

import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.esocial.periodicos.EsocialS2399BO;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.GeradorEnviosPeriodicos;
import es.solbetra.controlador.esocial.integracao.config.periodicos.eventos.ObjetoBaseEnvioPeriodicosEsocial;
import es.solbetra.controlador.esocial.integracao.s1210.EsocialGeradorEnvios1210Utils;
import es.solbetra.controlador.esocial.integracao.s2299.EsocialGeradorEnvios2299Utils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.s2399.DmDev;
import es.solbetra.controlador.esocial.integracao.vos.s2399.EvtTSVTermino;
import es.solbetra.controlador.esocial.integracao.vos.s2399.IdeEstabLot;
import es.solbetra.controlador.esocial.integracao.vos.s2399.IdeTrabSemVinculo;
import es.solbetra.controlador.esocial.integracao.vos.s2399.InfoTSVTermino;
import es.solbetra.controlador.esocial.integracao.vos.s2399.S2399EnvioDTO;
import es.solbetra.controlador.esocial.integracao.vos.s2399.VerbasResc;
import es.solbetra.model.esocial.types.geral.EsocialTipoApuracaoIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoInscricaoType;
import es.solbetra.model.esocial.types.geral.PensaoAlimenticiaEsocialType;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the S-2399 envios (término de trabalhador sem vínculo) of the rescisões of a competence,
 * optionally of one matrícula: the rescisões the S-1210 routes to the S-2399 (CLT workers without
 * employment bond in category 721), each with the termination data and one demonstrative per
 * termination calculation (rescisão and its complement) of the month. carregarDados must run first.
 */
public class EsocialGeradorEnvios2399Mensal extends GeradorEnviosPeriodicos {
	
	/**
	 * Loaded by carregarDados; its code and CNPJ go into every ideDmDev and establishment.
	 */
	private EntidadeModel entidade;
	private List<SrhRescisaoModel> rescisoes = new ArrayList<>();
	/**
	 * Items of the kept rescisões, grouped by idPessoaPublica; a person with no item has no entry.
	 */
	private Map<Integer, List<EsocialGeradorEnvios2399QueryView>> mapItensCalculoPorIdPessoaPublica = new LinkedHashMap<>();

	/**
	 * The competence, the apuração type and the optional CPF and matrícula filters are kept by the
	 * superclass.
	 */
	public EsocialGeradorEnvios2399Mensal(Integer mes, Integer ano, EsocialApuracaoType tipoApuracao, String cpf, Integer matricula) {
		super(mes, ano, tipoApuracao, cpf, matricula);
	}

	@Override
	public void carregarDados(Conexao conexao, Integer codEntidade) {
		entidade = conexao.buscar(EntidadeModel.class, codEntidade);
		EsocialS2399BO bo = new EsocialS2399BO(conexao);
		
		List<Integer> idsPessoaPublica = new ArrayList<>();
		// The matrícula filter is applied by the query; the CPF filter is applied in the loop.
		for (SrhRescisaoModel rescisao : bo.buscarRescisoes(getMes(), getAno(), getMatricula(), codEntidade)) {
			SrhPessoaPublicaModel pessoaPublica = rescisao.getPessoaPublica();
			if (filtrarPorCpf() && !getCpf().equals(pessoaPublica.getPessoaFisica().getCpf())) {
				continue;
			}
			// A matrícula without a category is dropped, as is one whose payment type for a
			// rescisão with its termination reason is anything but S-2399. Every kept rescisão
			// therefore has a category code.
			String codCategoria = pessoaPublica.getCategoriaTrabalhadorTabela1() != null ? pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo() : null;
			String motivo = rescisao.getTipoMotivoDesligamentoESocial() != null ? rescisao.getTipoMotivoDesligamentoESocial().getValue() : null;
			if (codCategoria == null || !EsocialEventosPeriodicosType.S_2399.equals(EsocialGeradorEnvios1210Utils.definirTpPgto(pessoaPublica.getTipoPessoaPublica(),
					pessoaPublica.getTpPrevidencia(), pessoaPublica.getTpEsocialRegimeTrabalhista(), codCategoria, TpCalculoType.RESCISAO, motivo))) {
				continue;
			}
			rescisoes.add(rescisao);
			// Items are then read only for the persons of the kept rescisões.
			idsPessoaPublica.add(pessoaPublica.getIdPessoaPublica());
		}
		
		// The HashSet removes rows repeated for the same idItemCalculo, the only field the view's
		// equals compares. Its iteration order is arbitrary, which does no harm because
		// demonstratives and verbas are sorted later.
		for (EsocialGeradorEnvios2399QueryView item : new HashSet<>(bo.buscarItensCalculo(getMes(), getAno(), idsPessoaPublica, codEntidade))) {
			mapItensCalculoPorIdPessoaPublica.computeIfAbsent(item.getIdPessoaPublica(), i -> new ArrayList<>()).add(item);
		}
	}

	@Override
	public List<ObjetoBaseEnvioPeriodicosEsocial> gerarEnvioEsocial() {
		// Items are looked up by the person of the rescisão, not by the rescisão itself.
		for (SrhRescisaoModel rescisao : rescisoes) {
			SrhPessoaPublicaModel pessoaPublica = rescisao.getPessoaPublica();
			
			EvtTSVTermino evt = new EvtTSVTermino();
			evt.setIdeTrabSemVinculo(gerarIdeTrabSemVinculo(pessoaPublica));
			evt.setInfoTSVTermino(gerarInfoTSVTermino(rescisao));
			
			S2399EnvioDTO dto = new S2399EnvioDTO(rescisao.getIdRescisao(), pessoaPublica.getPessoaFisica().getNome(), pessoaPublica.getPessoaFisica().getCpf(), pessoaPublica.getMatricula());
			dto.setEvtTSVTermino(evt);
			// Appends to the list inherited from the superclass, which is then returned.
			envios.add(dto);
		}
		return envios;
	}
	
	private IdeTrabSemVinculo gerarIdeTrabSemVinculo(SrhPessoaPublicaModel pessoaPublica) {
		IdeTrabSemVinculo ide = new IdeTrabSemVinculo();
		ide.setCpfTrab(pessoaPublica.getPessoaFisica().getCpf());
		ide.setMatricula(pessoaPublica.getMatriculaEsocial());
		// matriculaSrh carries the internal matrícula number as text, apart from the eSocial
		// matrícula set above.
		ide.setMatriculaSrh(pessoaPublica.getMatricula().toString());
		String codCategoria = pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo();
		// Only an all-digit code is sent as codCateg; any other code leaves the field unset. The
		// code is never null here, because carregarDados drops matrículas without one.
		if (codCategoria.matches("\\d+")) {
			ide.setCodCateg(new BigInteger(codCategoria));
		}
		return ide;
	}
	
	private InfoTSVTermino gerarInfoTSVTermino(SrhRescisaoModel rescisao) {
		InfoTSVTermino info = new InfoTSVTermino();
		info.setDtTerm(rescisao.getDtRescisao());
		// Without an eSocial termination reason, mtvDesligTSV stays unset.
		if (rescisao.getTpMotivoTerminoESocial() != null) {
			info.setMtvDesligTSV(rescisao.getTpMotivoTerminoESocial().getValue());
		}
		
		info.setPensAlim(EsocialGeradorEnvios2299Utils.obterTipoPensaoAlimenticiaEsocial(rescisao.getTipoPensaoAlimenticiaRegFgts()));
		if (info.getPensAlim() != null) {
			// The percentage goes out only with the percentage type or the combined type, and only
			// when the shared check accepts it. The value goes out only with the value type or the
			// combined type, and only when above zero. Example: PERCENTUAL_E_VALOR with an
			// accepted percentage and a zero value sends the percentage alone.
			if ((PensaoAlimenticiaEsocialType.PERCENTUAL_PENSAO.equals(info.getPensAlim()) || PensaoAlimenticiaEsocialType.PERCENTUAL_E_VALOR.equals(info.getPensAlim()))
					&& EsocialGeradorEnvios2299Utils.isPercentualPensaoAlimenticiaValido(rescisao.getPercentualPensaoAlimenticia())) {
				info.setPercAliment(rescisao.getPercentualPensaoAlimenticia());
			}
			if ((PensaoAlimenticiaEsocialType.VALOR_PENSAO.equals(info.getPensAlim()) || PensaoAlimenticiaEsocialType.PERCENTUAL_E_VALOR.equals(info.getPensAlim()))
					&& TreatNull.getBigDecimal(rescisao.getValorPensaoAlimenticia()).compareTo(BigDecimal.ZERO) > 0) {
				info.setVrAlim(rescisao.getValorPensaoAlimenticia());
			}
		}
		
		VerbasResc verbasResc = new VerbasResc();
		verbasResc.setDmDev(gerarDmDev(rescisao.getPessoaPublica()));
		// verbasResc is sent only when at least one demonstrative has verbas.
		if (!verbasResc.getDmDev().isEmpty()) {
			info.setVerbasResc(verbasResc);
		}
		return info;
	}
	
	private List<DmDev> gerarDmDev(SrhPessoaPublicaModel pessoaPublica) {
		List<EsocialGeradorEnvios2399QueryView> itens = mapItensCalculoPorIdPessoaPublica.get(pessoaPublica.getIdPessoaPublica());
		List<DmDev> listaDmDev = new ArrayList<>();
		// With no items for the person there is no demonstrative, and the caller leaves verbasResc
		// out.
		if (itens == null) {
			return listaDmDev;
		}
		
		// LinkedHashMap keeps the first-seen order of calculation types until the final sort.
		Map<TpCalculoType, List<EsocialGeradorEnvios2399QueryView>> porTipoCalculo = new LinkedHashMap<>();
		for (EsocialGeradorEnvios2399QueryView item : itens) {
			porTipoCalculo.computeIfAbsent(item.getTpCalculo(), t -> new ArrayList<>()).add(item);
		}
		
		// One category code serves every demonstrative of the person. ideDmDev combines it with
		// the entity code, the calculation type and the matrícula, so each calculation type gets
		// its own identifier.
		String codCategoria = pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo();
		for (Map.Entry<TpCalculoType, List<EsocialGeradorEnvios2399QueryView>> entrada : porTipoCalculo.entrySet()) {
			List<DetVerbas> detVerbas = gerarDetVerbas(entrada.getValue());
			// A calculation type whose items all lack a value or a verba number yields no
			// demonstrative.
			if (detVerbas.isEmpty()) {
				continue;
			}
			IdeEstabLot ideEstabLot = new IdeEstabLot();
			// The establishment is always the entity itself, identified by its CNPJ.
			ideEstabLot.setTpInsc(EsocialTipoInscricaoType.CNPJ.getCodigoExportacao());
			ideEstabLot.setNrInsc(entidade.getCnpj());
			ideEstabLot.setDetVerbas(detVerbas);
			
			DmDev dmDev = new DmDev();
			dmDev.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDev(entidade.getCodEntidade(), codCategoria, entrada.getKey(), pessoaPublica.getMatricula()));
			dmDev.setIdeEstabLot(Arrays.asList(ideEstabLot));
			listaDmDev.add(dmDev);
		}
		return Ordenador.ordenarAsc(listaDmDev, new String[] { "ideDmDev" });
	}
	
	/**
	 * The same verba in several items of a calculation is sent once with the sum.
	 */
	private List<DetVerbas> gerarDetVerbas(List<EsocialGeradorEnvios2399QueryView> itens) {
		// Keyed by verba number; LinkedHashMap keeps the first-seen order until the final sort.
		Map<Integer, DetVerbas> porVerba = new LinkedHashMap<>();
		for (EsocialGeradorEnvios2399QueryView item : itens) {
			// Items without a value or a verba number are skipped and add nothing to any sum.
			if (item.getValor() == null || item.getNrVerba() == null) {
				continue;
			}
			DetVerbas detVerba = porVerba.get(item.getNrVerba());
			if (detVerba == null) {
				detVerba = new DetVerbas();
				detVerba.setCodRubr(item.getNrVerba().toString());
				// The rubric table and the apuração type come from the first item of the verba;
				// later items only add their value.
				detVerba.setIdeTabRubr(item.getTabelaRubrica());
				detVerba.setVrRubr(BigDecimal.ZERO);
				detVerba.setIndApurIR(EsocialTipoApuracaoIRType.NORMAL);
				porVerba.put(item.getNrVerba(), detVerba);
			}
			// Example: verba 100 in two items with 1500.00 and 200.00 gives one DetVerbas of
			// 1700.00.
			detVerba.setVrRubr(detVerba.getVrRubr().add(item.getValor()));
		}
		// Sorted by codRubr, which holds the verba number as text.
		return Ordenador.ordenarAsc(new ArrayList<>(porVerba.values()), new String[] { "codRubr" });
	}
}
