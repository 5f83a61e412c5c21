/*
 * Builds eSocial S-1210 payment events from RRA calculation items, producing one S1210EnvioDTO per
 * CPF key of the item map. Control runs down a fixed chain: gerarEnvioRRAEsocial calls
 * gerarEvtPgtos, which calls gerarIdeBenef, which fills the payment list from gerarInfoPgto and
 * the supplementary IR data from obterInfoIRCR and gerarPenAlim. The constructor fixes the state
 * that every event shares: the same IdeEvento1210 instance, the entity used in ideDmDev, and the
 * month and year used for the reference period. Payment entries are built per category and
 * calculation id, then sorted by ideDmDev.
 */
package es.solbetra.controlador.esocial.integracao.s1210;

import es.brucutu.utils.sort.Ordenador;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.utils.IdeDmDevUtils;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.IdeEvento1210;
import es.solbetra.controlador.esocial.integracao.vos.s1210.EvtPgtos;
import es.solbetra.controlador.esocial.integracao.vos.s1210.IdeBenef;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRCR;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoIRComplem;
import es.solbetra.controlador.esocial.integracao.vos.s1210.InfoPgto;
import es.solbetra.controlador.esocial.integracao.vos.s1210.PenAlim;
import es.solbetra.controlador.esocial.integracao.vos.s1210.S1210EnvioDTO;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.esocial.types.geral.EsocialCodigoReceitaIRType;
import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import es.solbetra.model.esocial.types.terceirafase.EsocialTipoPessoaCalculoType;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsocialGeradorEnvios1210MensalRRA {

	/**
	 * The same instance is set on every EvtPgtos this generator builds, so a change made to it
	 * shows in all of them.
	 */
	private IdeEvento1210 ideEvento;
	
	/**
	 * Supplies codEntidade to both ideDmDev builders in definirIdeDmDev.
	 */
	private EntidadeModel entidade;
	
	/**
	 * Used, together with ano, only to build perRef, so every InfoPgto gets the same reference
	 * period.
	 */
	private Integer mes;
	
	private Integer ano;

	public EsocialGeradorEnvios1210MensalRRA(IdeEvento1210 ideEvento, EntidadeModel entidade, Integer mes, Integer ano) {
		super();
		this.ideEvento = ideEvento;
		this.entidade = entidade;
		this.mes = mes;
		this.ano = ano;
	}

	/**
	 * Returns one DTO per key, in the map's keySet order. Each list must be non-empty, because the
	 * person is read from its first element. The alimony map is looked up with the same CPF key.
	 */
	public List<S1210EnvioDTO> gerarEnvioRRAEsocial(
			Map<String, List<SrhItemCalculoRraModel>> mapItensCalculoRraPorCpf, 
			Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra) {
		
		List<S1210EnvioDTO> enviosRRA = new ArrayList<S1210EnvioDTO>();
		
		// Gerar envio de RRA por pessoa.
		for(String cpf : mapItensCalculoRraPorCpf.keySet()) {
			List<SrhItemCalculoRraModel> itensCalculoRraPorCpf = mapItensCalculoRraPorCpf.get(cpf);
			
			// Assumes every item under this CPF belongs to the same person, since only the first
			// item is read.
			SrhPessoaPublicaModel pessoaPublica = itensCalculoRraPorCpf.iterator().next().getCalculoRra().getRra().getPessoaPublica();
			Integer idPessoaPublica = pessoaPublica.getIdPessoaPublica();
			String nome = pessoaPublica.getPessoaFisica().getNome();
					
			S1210EnvioDTO dto = new S1210EnvioDTO(idPessoaPublica, nome, cpf, EsocialTipoPessoaCalculoType.PESSOA);
			
			dto.setEvtPgtos(this.gerarEvtPgtos(cpf, itensCalculoRraPorCpf, mapPorCpfPensaoAlimenticiaRra));
						
			enviosRRA.add(dto);
		}
		
		return enviosRRA;
	}

	private EvtPgtos gerarEvtPgtos(String cpf,
			List<SrhItemCalculoRraModel> itensCalculoRraPorCpf,
			Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra) {
		
		EvtPgtos evtPgtos = new EvtPgtos();
		
		evtPgtos.setIdeEvento(ideEvento);
		
		evtPgtos.setIdeBenef(this.gerarIdeBenef(cpf, itensCalculoRraPorCpf, mapPorCpfPensaoAlimenticiaRra));
		
		return evtPgtos;
	}

	/**
	 * infoIRComplem is always built, but it is attached only if EsocialGeradorEnvios1210Utils
	 * accepts it.
	 */
	private IdeBenef gerarIdeBenef(String cpf,
			List<SrhItemCalculoRraModel> itensCalculoRraPorCpf,
			Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra) {
		
		IdeBenef ideBenef = new IdeBenef();
		
		ideBenef.setCpfBenef(cpf);
		
		ideBenef.setInfoPgto(this.gerarInfoPgto(itensCalculoRraPorCpf));
		
		// Gerar dados complementares.
		InfoIRComplem infoIRComplem = new InfoIRComplem();
		
		infoIRComplem.setInfoIRCR(this.obterInfoIRCR(cpf, itensCalculoRraPorCpf, mapPorCpfPensaoAlimenticiaRra));
		
		if(EsocialGeradorEnvios1210Utils.isInfoIRComplemValido(infoIRComplem)) {
			ideBenef.setInfoIRComplem(infoIRComplem);
		}
	
		return ideBenef;
	}

	/**
	 * Always returns a one-element list with receipt code 188901. penAlim is set only when
	 * non-empty, so an empty alimony result leaves the field unset instead of holding an empty
	 * list.
	 */
	private List<InfoIRCR> obterInfoIRCR(String cpf,
			List<SrhItemCalculoRraModel> itensCalculoRraPorCpf,
			Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra) {
		
		List<InfoIRCR> lista = new ArrayList<InfoIRCR>();
		InfoIRCR infoIRCR = new InfoIRCR();
		
		infoIRCR.setTpCR(EsocialCodigoReceitaIRType.COD_188901);
		List<PenAlim> penAlim = this.gerarPenAlim(cpf, itensCalculoRraPorCpf, mapPorCpfPensaoAlimenticiaRra);
		if(penAlim != null && penAlim.size() > 0) {
			infoIRCR.setPenAlim(penAlim);
		}
		
		lista.add(infoIRCR);
		
		return lista;
	}

	private List<PenAlim> gerarPenAlim(String cpf, List<SrhItemCalculoRraModel> itensCalculoRraPorCpf,
			Map<String, List<SrhRRAPensaoAlimenticiaModel>> mapPorCpfPensaoAlimenticiaRra) {
        
		List<PenAlim> penAlim = new ArrayList<PenAlim>();
		
		// Gera apenas se houver verba de pensão alimentícia.
		if(EsocialUtils.isVerbaRRaContemNaturezaRubrica(EsocialNaturezaRubrica.COD_9213, itensCalculoRraPorCpf)) {
			
			List<SrhRRAPensaoAlimenticiaModel> listPensaoAlimenticia = mapPorCpfPensaoAlimenticiaRra.get(cpf);
			for(SrhRRAPensaoAlimenticiaModel pensaoAlimencia : listPensaoAlimenticia) {
				PenAlim pensao = new PenAlim();
				pensao.setTpRend(EsocialTipoRendimentoIRType.RRA);
				// Each alimony record becomes one PenAlim whose tpRend is RRA. It carries the
				// dependant's CPF and the record's value as the deduction.
				pensao.setCpfDep(pensaoAlimencia.getPessoaFisica().getCpf());
				pensao.setVlrDedPenAlim(pensaoAlimencia.getValor());
				
				penAlim.add(pensao);
			}
		}
		
		return penAlim;
	}

	/**
	 * Emits one InfoPgto for each distinct pair of category and calculation id. For example,
	 * category 301 with calculations 10 and 11 plus category 302 with calculation 10 yields three
	 * entries. The person is read from the first item, so the list must be non-empty.
	 */
	private List<InfoPgto> gerarInfoPgto(List<SrhItemCalculoRraModel> itensCalculoRraPorCpf) {
		
		List<InfoPgto> listaInfoPgto = new ArrayList<InfoPgto>();
		
		// Dados da pessoa.
		SrhPessoaPublicaModel pp = itensCalculoRraPorCpf.iterator().next().getCalculoRra().getRra().getPessoaPublica();
		
		// Mapa por código da categoria.
		Map<String, List<SrhItemCalculoRraModel>> mapItensCalculoRraPorCodCategoria = 
				EsocialGeradorEnvios1210Utils.agruparItensCalculoRraPorCodCategoria(itensCalculoRraPorCpf);
		
		for(String codCategoria : mapItensCalculoRraPorCodCategoria.keySet()) {
			
			// These values depend only on the person, not on the category, so they come out the
			// same on every pass.
			TipoPessoaPublicaType tipoPessoaPublica = pp.getTipoPessoaPublica();
			TpEsocialRegimeTrabalhistaType regimeTrabalhista = pp.getTpEsocialRegimeTrabalhista();
			TpPrevidenciaType tpPrevidencia = pp.getPrevidencia().getTpPrevidencia();
			
			List<SrhItemCalculoRraModel> itensCalculoRraPorCategoria = mapItensCalculoRraPorCodCategoria.get(codCategoria);
			
			// Mapa por id do cálculo.
			Map<Integer, List<SrhItemCalculoRraModel>> mapItensCalculoRraPorIdCalculoRra = 
					EsocialGeradorEnvios1210Utils.agruparItensCalculoRraPorIdCalculo(itensCalculoRraPorCategoria);
			
			for(Integer idCalculoRra : mapItensCalculoRraPorIdCalculoRra.keySet()) {
				
				List<SrhItemCalculoRraModel> itensCalculoRraPorIdCalculoRra = mapItensCalculoRraPorIdCalculoRra.get(idCalculoRra);
				// Elimina os registros repetidos.
				Set<SrhItemCalculoRraModel> setItensCalculoRraPorIdCalculoRra = new HashSet<SrhItemCalculoRraModel>(itensCalculoRraPorIdCalculoRra);
				itensCalculoRraPorIdCalculoRra = new ArrayList<SrhItemCalculoRraModel>(setItensCalculoRraPorIdCalculoRra);
				
				// Último dia da competência de cálculo do RRA.
				Date dataLancamento = itensCalculoRraPorIdCalculoRra.iterator().next()
						.getCalculoRra().getRra().getCompetenciaCalculo().getUltimoDia();
				
				InfoPgto infoPgto = new InfoPgto();
				
				infoPgto.setDtPgto(dataLancamento);
				// tpPgto is derived with TpCalculoType.MENSAL, while ideDmDev below is built with
				// TpCalculoType.RRA.
				infoPgto.setTpPgto(EsocialGeradorEnvios1210Utils.definirTpPgto(tipoPessoaPublica, tpPrevidencia, regimeTrabalhista, codCategoria, TpCalculoType.MENSAL, null));

				// Gerar período de referência para autônomos.
				infoPgto.setPerRef(EsocialGeradorEnvios1210Utils.definirPerRefAutonomo(mes, ano));
				
				// Definir ideDmDev.
				infoPgto.setIdeDmDev(this.definirIdeDmDev(pp.getTipoPessoaPublica(), pp.getMatricula(), TpCalculoType.RRA, codCategoria));
				
				// The deduplicated list is used here, so a repeated item is not counted twice in
				// the net value.
				infoPgto.setVrLiq(EsocialGeradorEnvios1210Utils.valorLiquidoVantagemDescontoRra(itensCalculoRraPorIdCalculoRra));
				
				listaInfoPgto.add(infoPgto);
			}
		}
		
		// Ordenar listaInfoPgto por ideDmDev (ascendente).
		return Ordenador.ordenarAsc(listaInfoPgto, new String[] { "ideDmDev" });
	}

	/**
	 * Retirees and pensioners get an id from the entity code, calculation type and matricula, with
	 * the category ignored. Because of that, several categories of such a person yield the same
	 * ideDmDev. All other people get an id from the entity code, category and matricula.
	 */
	private String definirIdeDmDev(TipoPessoaPublicaType tipoPessoaPublica, Integer matricula, TpCalculoType tpCalculo, String codCategoria) {
		
		// Aposentado ou pensionista.
		if(TipoPessoaPublicaType.APOSENTADO.equals(tipoPessoaPublica) || TipoPessoaPublicaType.PENSIONISTA.equals(tipoPessoaPublica)) {
			return IdeDmDevUtils.gerarIdeDmDevAposentadoPensionista(entidade.getCodEntidade(), tpCalculo, matricula);
		}
		// Servidor público.
		else {
			return IdeDmDevUtils.gerarIdeDmDevRRA(entidade.getCodEntidade(), codCategoria, matricula);
		}
	}
	
}
