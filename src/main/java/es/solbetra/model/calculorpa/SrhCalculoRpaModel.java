package es.solbetra.model.calculorpa;

import es.solbetra.model.SrhAutonomoRpaModel;

public class SrhCalculoRpaModel {
	private SrhAutonomoRpaModel autonomoRpa;
	private Integer idCalculoRpa;

	public SrhAutonomoRpaModel getAutonomoRpa() {
		return autonomoRpa;
	}

	public Integer getIdCalculoRpa() {
		return idCalculoRpa;
	}
}
