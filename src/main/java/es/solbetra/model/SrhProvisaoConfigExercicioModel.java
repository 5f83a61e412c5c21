package es.solbetra.model;

import java.util.List;
import java.util.Set;

public class SrhProvisaoConfigExercicioModel {
	private Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos;
	private List<SrhProvisaoVerbaNaoCalcularModel> listVerbaNaoCalcular;
	private List<SrhProvisaoVerbaModel> listVerbas;
	private SrhCompetenciaModel competenciaFinal;
	private SrhCompetenciaModel competenciaInicial;

	public Set<SrhProvisaoConfigExercicioCargoModel> getProvisaoConfigCargos() {
		return provisaoConfigCargos;
	}

	public List<SrhProvisaoVerbaNaoCalcularModel> getListVerbaNaoCalcular() {
		return listVerbaNaoCalcular;
	}

	public List<SrhProvisaoVerbaModel> getListVerbas() {
		return listVerbas;
	}

	public SrhCompetenciaModel getCompetenciaFinal() {
		return competenciaFinal;
	}

	public SrhCompetenciaModel getCompetenciaInicial() {
		return competenciaInicial;
	}
}
