/*
 * Turns the RPA calculation items of a competence, keyed by CPF, into one S-1210 payment envio per
 * autonomous worker. For each CPF, gerarInfoPgto splits the items by category and then by
 * calculation and builds one payment per calculation, and gerarDedDepen lists the IRRF dependants.
 * The IRRF complement is attached only when it has a receipt type and passes the shared validity
 * check. The event identification, entity and competence given to the constructor are shared by
 * every envio built.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.sort.Ordenador;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;
import es.solbetra.controlador.esocial.integracao.vos.s1210.DedDepen;
import es.solbetra.controlador.esocial.integracao.vos.s1210.EvtPgtos;
import es.solbetra.controlador.esocial.integracao.vos.s1210.IdeBenef;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRCR;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRComplem;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoPgto;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.calculorpa.SrhItemCalculoRpaModel;
import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * S-1210 of the autonomous workers paid by RPA in the competence: one payment per RPA calculation,
 * paid under the demonstrative of the S-1200 of autonomous workers (tpPgto S-1200), dated the last
 * day of the competence, with its net value; the IRRF complement carries the receipt code of the
 * worker's category and the dependants deducted from the IRRF table of the competence.
 */
public class EsocialGeradorEnvios1210MensalAutonomo {
	
	/**
	 * Set once by the constructor; the same instance is placed on every EvtPgtos built, so a
	 * change to it shows in all of them.
	 */
	private IdeEvento1210 ideEvento;
	private EntidadeModel entidade;
	/**
	 * Month and year of the competence; they set the payment date, the period of reference and the
	 * date at which dependants are checked.
	 */
	private Integer mes;
	private Integer ano;

	public EsocialGeradorEnvios1210MensalAutonomo(IdeEvento1210 ideEvento, EntidadeModel entidade, Integer mes, Integer ano) {
		this.ideEvento = ideEvento;
		this.entidade = entidade;
		this.mes = mes;
		this.ano = ano;
	}

	/**
	 * Returns an empty list for a null map. Each map value must hold at least one item, because
	 * the worker is read from its first item. A CPF whose items yield no payment gets no envio.
	 * The dependants map and the IRRF table may be null, which only leaves out the deductions.
	 */
	public List<S1210EnvioDTO> gerarEnvioAutonomoEsocial(Map<String, List<SrhItemCalculoRpaModel>> mapItensCalculoRpaPorCpf,
			Map<String, List<SrhPessoaFamiliaModel>> mapDependenteIrrfPorPessoaFisica, SrhImpostoRendaPfModel impostoRendaPf) {
		List<S1210EnvioDTO> envios = new ArrayList<>();
		if (mapItensCalculoRpaPorCpf == null) {
			return envios;
		}
		for (Map.Entry<String, List<SrhItemCalculoRpaModel>> entrada : mapItensCalculoRpaPorCpf.entrySet()) {
			String cpf = entrada.getKey();
			// All items of the CPF are taken to belong to one worker; the person code and name of
			// the envio come from the first item.
			SrhAutonomoModel autonomo = entrada.getValue().iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo();
			
			IdeBenef ideBenef = new IdeBenef();
			ideBenef.setCpfBenef(cpf);
			ideBenef.setInfoPgto(gerarInfoPgto(entrada.getValue()));
			if (ideBenef.getInfoPgto().isEmpty()) {
				continue;
			}
			
			List<DedDepen> dedDepen = gerarDedDepen(mapDependenteIrrfPorPessoaFisica != null ? mapDependenteIrrfPorPessoaFisica.get(cpf) : null, impostoRendaPf);
			// The count always matches the deductions sent, so a CPF without dependants, or
			// without a table, reports zero.
			ideBenef.setQtdeDepIRRF(dedDepen.size());
			
			InfoIRCR infoIRCR = new InfoIRCR();
			infoIRCR.setTpCR(EsocialGeradorEnvios1210Utils.obterClassificacaoTpCrPAutono(entrada.getValue()));
			if (!dedDepen.isEmpty()) {
				infoIRCR.setDedDepen(dedDepen);
			}
			InfoIRComplem infoIRComplem = new InfoIRComplem();
			infoIRComplem.setInfoIRCR(Arrays.asList(infoIRCR));
			// Without a receipt type, or when the shared check rejects the complement, the whole
			// IRRF complement is left out while the payments are still sent.
			if (infoIRCR.getTpCR() != null && EsocialGeradorEnvios1210Utils.isInfoIRComplemValido(infoIRComplem)) {
				ideBenef.setInfoIRComplem(infoIRComplem);
			}
			
			EvtPgtos evtPgtos = new EvtPgtos();
			evtPgtos.setIdeEvento(ideEvento);
			evtPgtos.setIdeBenef(ideBenef);
			
			S1210EnvioDTO dto = new S1210EnvioDTO(autonomo.getPessoaFisica().getCodPessoa(), autonomo.getPessoaFisica().getNome(), cpf, EsocialTipoPessoaCalculoType.PESSOA);
			dto.setEvtPgtos(evtPgtos);
			envios.add(dto);
		}
		return envios;
	}
	
	private List<InfoPgto> gerarInfoPgto(List<SrhItemCalculoRpaModel> itensPorCpf) {
		List<InfoPgto> lista = new ArrayList<>();
		Date dataPagamento = new Competencia(ano, mes).getUltimoDia();
		// Example: items of two RPA calculations, ids 10 and 11, in one category give two
		// payments, each with its own ideDmDev and net value; a second category adds payments for
		// its own calculations.
		for (Map.Entry<String, List<SrhItemCalculoRpaModel>> categoria : EsocialGeradorEnvios1210Utils.agruparItensCalculoRpaPorCodCategoria(itensPorCpf).entrySet()) {
			for (Map.Entry<Integer, List<SrhItemCalculoRpaModel>> calculo : EsocialGeradorEnvios1210Utils.agruparItensCalculoRpaPorIdCalculo(categoria.getValue()).entrySet()) {
				// The matrícula of the demonstrative comes from the first item of the calculation.
				Integer matricula = calculo.getValue().iterator().next().getCalculoRpa().getAutonomoRpa().getAutonomo().getMatricula();
				InfoPgto infoPgto = new InfoPgto();
				infoPgto.setDtPgto(dataPagamento);
				infoPgto.setTpPgto(EsocialEventosPeriodicosType.S_1200);
				infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRefAutonomo(mes, ano));
				infoPgto.setIdeDmDev(IdeDmDevUtils.gerarIdeDmDevRPA(entidade.getCodEntidade(), categoria.getKey(), calculo.getKey(), matricula));
				infoPgto.setVrLiq(EsocialGeradorEnvios1210Utils.valorLiquidoVantagemDescontoRpa(calculo.getValue()));
				lista.add(infoPgto);
			}
		}
		// Sorted ascending by ideDmDev, so the result does not depend on the order in which the
		// grouping maps iterate.
		return Ordenador.ordenarAsc(lista, new String[] { "ideDmDev" });
	}
	
	/**
	 * Every IRRF dependant of the worker on the last day of the competence, each with the table's
	 * deduction per dependant; none without an IRRF table for the competence.
	 */
	private List<DedDepen> gerarDedDepen(List<SrhPessoaFamiliaModel> dependentes, SrhImpostoRendaPfModel impostoRendaPf) {
		List<DedDepen> lista = new ArrayList<>();
		if (dependentes == null || impostoRendaPf == null || impostoRendaPf.getVlAbateDependente() == null) {
			return lista;
		}
		Date dataBase = new Competencia(ano, mes).getUltimoDia();
		for (SrhPessoaFamiliaModel dependente : dependentes) {
			// Dependants that are not IRRF dependants on the last day of the competence are left
			// out.
			if (!dependente.isDependenteIrrfEm(dataBase)) {
				continue;
			}
			DedDepen dedDepen = new DedDepen();
			dedDepen.setTpRend(EsocialTipoRendimentoIRType.MENSAL);
			dedDepen.setCpfDep(TreatNull.getString(dependente.getPessoaFamiliar().getCpf()));
			// Every dependant gets the same per-dependant amount rounded to cents, e.g. 189.595
			// becomes 189.60.
			dedDepen.setVlrDedDep(impostoRendaPf.getVlAbateDependente().setScale(2, RoundingMode.HALF_UP));
			lista.add(dedDepen);
		}
		return lista;
	}
}
