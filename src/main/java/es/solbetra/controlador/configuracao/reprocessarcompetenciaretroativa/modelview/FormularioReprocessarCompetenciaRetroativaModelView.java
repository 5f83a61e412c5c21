/*
 * Holds the criteria of the retroactive recalculation screen and turns them into text: a period
 * fragment for file names, the ids of the chosen public-person types and a multi-line criteria
 * summary. ReprocessarCompetenciaRetroativaTarefa shows that summary as its parameters. Missing
 * months and an unset selector get placeholder text in the output.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview;

import es.brucutu.business.MesType;
import es.brucutu.front.seletor.ItemSeletor;
import es.brucutu.front.seletor.SeletorGenerico;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.List;

/**
 * Critérios do recálculo retroativo das verbas do eSocial: o período (competências inicial e
 * final), o tipo de cálculo, os números das verbas a recalcular, os tipos de pessoa pública (nenhum
 * escolhido: todos) e se o resultado só é simulado ou também gravado.
 */
public class FormularioReprocessarCompetenciaRetroativaModelView {
	private MesType mesCompetenciaInicio;
	private Integer anoCompetenciaInicio;
	private MesType mesCompetenciaFim;
	private Integer anoCompetenciaFim;
	private TpCalculoType tpCalculo;
	/**
	 * Starts empty, so the summary lists no verbas until the screen fills this list.
	 */
	private List<Integer> nrVerbas = new ArrayList<>();
	private SeletorGenerico seletorPessoaPublicaEspecifica;
	/**
	 * When both flags are set, the summary reports simulation; see obterDsCriteriosSelecao.
	 */
	private boolean gravarCalculo;
	private boolean simularCalculo;

	public boolean isGravarCalculo() {
		return gravarCalculo;
	}

	public void setGravarCalculo(boolean gravarCalculo) {
		this.gravarCalculo = gravarCalculo;
	}

	public boolean isSimularCalculo() {
		return simularCalculo;
	}

	public void setSimularCalculo(boolean simularCalculo) {
		this.simularCalculo = simularCalculo;
	}

	public MesType getMesCompetenciaInicio() {
		return mesCompetenciaInicio;
	}

	public void setMesCompetenciaInicio(MesType mesCompetenciaInicio) {
		this.mesCompetenciaInicio = mesCompetenciaInicio;
	}

	public Integer getAnoCompetenciaInicio() {
		return anoCompetenciaInicio;
	}

	public void setAnoCompetenciaInicio(Integer anoCompetenciaInicio) {
		this.anoCompetenciaInicio = anoCompetenciaInicio;
	}

	public MesType getMesCompetenciaFim() {
		return mesCompetenciaFim;
	}

	public void setMesCompetenciaFim(MesType mesCompetenciaFim) {
		this.mesCompetenciaFim = mesCompetenciaFim;
	}

	public Integer getAnoCompetenciaFim() {
		return anoCompetenciaFim;
	}

	public void setAnoCompetenciaFim(Integer anoCompetenciaFim) {
		this.anoCompetenciaFim = anoCompetenciaFim;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public List<Integer> getNrVerbas() {
		return nrVerbas;
	}

	public void setNrVerbas(List<Integer> nrVerbas) {
		this.nrVerbas = nrVerbas;
	}

	public SeletorGenerico getSeletorPessoaPublicaEspecifica() {
		return seletorPessoaPublicaEspecifica;
	}

	public void setSeletorPessoaPublicaEspecifica(SeletorGenerico seletorPessoaPublicaEspecifica) {
		this.seletorPessoaPublicaEspecifica = seletorPessoaPublicaEspecifica;
	}

	/** The chosen public-person types (the selector item ids), empty when none was chosen. */
	public List<String> obterTiposPessoaPublicaSelecionados() {
		List<String> tipos = new ArrayList<>();
		if (seletorPessoaPublicaEspecifica != null && seletorPessoaPublicaEspecifica.existemItensSelecionados()) {
			for (ItemSeletor item : seletorPessoaPublicaEspecifica.getSelecionados()) {
				tipos.add(item.getId());
			}
		}
		return tipos;
	}

	/** The period for file names: 01-2024_a_03-2024. */
	public String obterDescricaoPeriodoCompetencia() {
		// Months are zero-padded and a missing month prints 00: March 2024 to May 2024 gives
		// 03-2024_a_05-2024.
		return String.format("%02d-%d_a_%02d-%d", mesCompetenciaInicio == null ? 0 : mesCompetenciaInicio.getValue(), anoCompetenciaInicio,
				mesCompetenciaFim == null ? 0 : mesCompetenciaFim.getValue(), anoCompetenciaFim);
	}

	/** The selection criteria, one per line, as shown in the task and at the end of the result. */
	public String obterDsCriteriosSelecao() {
		StringBuilder criterios = new StringBuilder();
		criterios.append("Critérios de seleção\r\n");
		// Months appear by their description here, not by the number used in file names.
		criterios.append("Competência inicial: ").append(mesCompetenciaInicio == null ? "" : mesCompetenciaInicio.getDescription()).append("/")
				.append(anoCompetenciaInicio).append("\r\n");
		criterios.append("Competência final: ").append(mesCompetenciaFim == null ? "" : mesCompetenciaFim.getDescription()).append("/").append(anoCompetenciaFim)
				.append("\r\n");
		if (tpCalculo != null) {
			criterios.append("Tipo de cálculo: ").append(tpCalculo.getDescription()).append("\r\n");
		}
		criterios.append("Verbas: ");
		// Joined with commas and no trailing separator: [10, 25] gives "10, 25", and an empty list
		// leaves the line blank after the label.
		for (int i = 0; i < nrVerbas.size(); i++) {
			criterios.append(i == 0 ? "" : ", ").append(nrVerbas.get(i));
		}
		criterios.append("\r\n");
		criterios.append("Tipos de pessoa pública: ");
		// Nothing selected means all types, matching the empty list from
		// obterTiposPessoaPublicaSelecionados.
		if (seletorPessoaPublicaEspecifica == null || !seletorPessoaPublicaEspecifica.existemItensSelecionados()) {
			criterios.append("Todos");
		} else {
			boolean primeiro = true;
			for (ItemSeletor item : seletorPessoaPublicaEspecifica.getSelecionados()) {
				// Falls back to the item id when the item has no description.
				criterios.append(primeiro ? "" : ", ").append(item.getDescricao() == null ? item.getId() : item.getDescricao());
				primeiro = false;
			}
		}
		criterios.append("\r\n");
		// Simulation takes precedence over saving; with neither flag set the line reads Sem
		// gravação.
		criterios.append(simularCalculo ? "Simular cálculo" : (gravarCalculo ? "Gravar cálculo" : "Sem gravação")).append("\r\n");
		return criterios.toString();
	}
}
