package es.solbetra.controlador.cadastrosbase;

import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfiguraAtribuicoesTemporarioRegimeEspecial {

	private DaoBase dao;

	public ConfiguraAtribuicoesTemporarioRegimeEspecial(DaoBase dao) {
		this.dao = dao;
	}

	public void configurarAtribuicoes() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = getListTiposVerbas();

		insert(tiposVerbas);
	}

	private boolean exists(SrhTpPessoaPublicaEspVerbaModel tipoVerba) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" select distinct 1 from SRH_TPPESSOAPUBLICAESPVERBA tp");
		consulta.concatenar(" inner join srh_verba v on (v.idverba = tp.idverba)");
		consulta.concatenar(" inner join entidade enti on (enti.codentidade = v.codentidade)");
		consulta.concatenar(" where v.nrverba = ?");
		consulta.adicionarParametro(tipoVerba.getVerba().getNrVerba());
		consulta.concatenar(" and tp.tppessoapublicaesp = ?");
		consulta.adicionarParametro(tipoVerba.getTpPessoaPublicaEsp().name());
		consulta.concatenar(" and enti.codentidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		Object object = dao.searchObjectNative(consulta.getConsulta().toString(), consulta.getParametros().toArray());

		return object != null;
	}

	private List<SrhTpPessoaPublicaEspVerbaModel> getListTiposVerbas() {

		List<SrhTpPessoaPublicaEspVerbaModel> tipos = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tipos.addAll(getVerbasMensalTemporarioRegimeEspecial());

		tipos.addAll(getVerbasDecimoPrimeiraParcelaTemporarioRegimeEspecial());

		tipos.addAll(getVerbasDecimoSegundaParcelaTemporarioRegimeEspecial());

		tipos.addAll(getVerbasDecimoSegundaParcelaComplementarTemporarioRegimeEspecial());

		tipos.addAll(getVerbasFeriasTemporarioRegimeEspecial());

		tipos.addAll(getVerbasRescisaoTemporarioRegimeEspecial());

		tipos.addAll(getVerbasRescisaoComplementarTemporarioRegimeEspecial());

		tipos.addAll(getVerbasAdiantamentoTemporarioRegimeEspecial());

		return tipos;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasAdiantamentoTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(11002, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasFeriasTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(51001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51011, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51030, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51052, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51057, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51058, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51059, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51080, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51101, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51102, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51103, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51104, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51105, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51106, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51107, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51108, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51109, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51130, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51151, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51152, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51153, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51154, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51155, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51156, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51157, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51158, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51159, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(51180, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(52002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(52003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(55001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(53004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(53005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(53007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(53006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(54008, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasMensalTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(21004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21009, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21010, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21011, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21012, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21013, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21014, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21017, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21019, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21020, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21021, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21023, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21024, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21026, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21028, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21030, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21031, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21034, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21035, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21036, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21042, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21043, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22009, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22011, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(23004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(23005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(23007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(25001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(25001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(21033, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(22033, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(23006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(24015, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasDecimoPrimeiraParcelaTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(31001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(33001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(34001, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasRescisaoComplementarTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(71001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71011, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71013, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71015, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71017, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71018, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71019, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71020, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71021, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71069, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71070, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74013, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(75001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71052, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71057, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71058, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71060, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71064, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71066, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71068, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(72054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(73056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(75051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71101, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71102, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71103, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71104, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71105, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71106, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71107, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71108, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71140, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71151, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71152, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71153, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71154, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71155, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71156, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71157, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71158, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71190, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71201, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71202, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71203, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71204, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71205, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71206, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71207, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71208, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71240, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71153, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71154, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71155, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71156, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71157, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71158, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71190, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71201, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71202, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71203, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71204, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71205, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71206, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71207, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71208, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(71240, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(74057, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasRescisaoTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(61001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61011, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61013, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61015, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61017, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61018, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61019, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61021, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61070, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(65001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61052, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61057, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61058, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61060, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61064, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61066, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61068, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(62054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63057, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64053, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64054, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64055, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(65051, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61101, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61102, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61103, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61104, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61105, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61106, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61107, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61108, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61140, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61151, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61152, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61153, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61154, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61155, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61156, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61157, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61158, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61190, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61201, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61202, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61203, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61204, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61205, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61206, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61207, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61208, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61240, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61153, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61154, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61155, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61156, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61157, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61158, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61190, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61201, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61202, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61203, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61204, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61205, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61206, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61207, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61208, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(61240, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64013, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(63056, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(64057, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasDecimoSegundaParcelaTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(41001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41010, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41014, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41016, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41018, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41019, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(41020, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(42008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(43004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(43005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(43007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(45001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(46040, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(46060, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(43006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(44015, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private Collection<? extends SrhTpPessoaPublicaEspVerbaModel> getVerbasDecimoSegundaParcelaComplementarTemporarioRegimeEspecial() {
		List<SrhTpPessoaPublicaEspVerbaModel> tiposVerbas = new ArrayList<SrhTpPessoaPublicaEspVerbaModel>();

		tiposVerbas.add(instanciar(81001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81002, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81010, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81014, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81016, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81018, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81019, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(81020, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(82008, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(83004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(83005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(83007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84003, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84004, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84005, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84007, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(85001, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(83006, "TEMPORARIO_REGIME_ESPECIAL"));
		tiposVerbas.add(instanciar(84015, "TEMPORARIO_REGIME_ESPECIAL"));

		return tiposVerbas;
	}

	private void insert(List<SrhTpPessoaPublicaEspVerbaModel> atribuicoes) {
		for (SrhTpPessoaPublicaEspVerbaModel tipoVerba : atribuicoes) {
			if (!exists(tipoVerba)) {
				dao.insert(tipoVerba);
			}
		}
	}

	private SrhTpPessoaPublicaEspVerbaModel instanciar(int nrVerba, String tipo) {
		SrhTpPessoaPublicaEspVerbaModel tipoVerba = new SrhTpPessoaPublicaEspVerbaModel();

		tipoVerba.setVerba(new ConfigUtil(dao).carregarVerba(nrVerba));
		tipoVerba.setTpPessoaPublicaEsp(TipoPessoaPublicaType.valueOf(tipo));
		return tipoVerba;
	}

}
