/*
 * Checks that PessoaSelecaoCamposModelView turns a servidor into report values for the chosen
 * fields in a competência. One committed transaction adds race, address parts and a cessão whose
 * texts carry a comma and a semicolon. A second connection builds the view and reads each chosen
 * field by reflection, using the field name given by the constant that getPorOrdinal returns. The
 * values are compared in the chosen order, and getPorOrdinal is then checked at its last ordinal
 * and one past it.
 */
package es.solbetra.business.reports.selecaodecampos.relatorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.reports.selecaodecampos.type.TpCamposParaSelecaoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpDeficienciaType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpRacaType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PessoaSelecaoCamposModelViewTest {

	@Test
	void montaALinhaDoServidorNaCompetenciaComOsCamposEscolhidos() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		// The matrícula, name, CPF, sex, social security type, nomination date, workload, cargo,
		// local and salary level in the expected row come from this fixture; the test itself sets
		// only race, disability, address and cessão.
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhServidorModel servidor = conexao.buscar(SrhServidorModel.class, folha.idServidor);
			SrhPessoaFisicaModel pessoa = servidor.getPessoaFisica();
			pessoa.setTpRaca(TpRacaType.PARDA);
			pessoa.setTpDeficiencia(TpDeficienciaType.NAO_ENUMERADO);
			// The comma here is expected to vanish: the row joins street, number and district with
			// " - " and city and state with a slash.
			pessoa.setEndereco("Rua das Flores, bloco B");
			pessoa.setNumero("10");
			pessoa.setBairro("Centro");
			pessoa.setCidade("Vitória");
			pessoa.setUf("ES");
			// The semicolon in the entity name is also stripped. The expected text puts the cessão
			// description straight before "em", the start date as dd/MM/yyyy and a trailing space
			// after the entity.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaPublicaCessaoModel.class, "pessoaPublica", servidor, "tipoCessao",
					TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS, "nomeEntidadeCessao", "Tribunal de Contas; Gabinete", "dataInicio", Date.valueOf("2025-01-01")));
			conexao.commitTransaction();
		}

		List<String> linha = new ArrayList<String>();
		try (Conexao conexao = new Conexao(sessao)) {
			PessoaSelecaoCamposModelView pessoa = new PessoaSelecaoCamposModelView(conexao.buscar(SrhServidorModel.class, folha.idServidor), folha.competencia.paraCompetencia());
			// os campos escolhidos na tela, guardados pela posição
			for (TpCamposParaSelecaoType escolhido : new TpCamposParaSelecaoType[] { TpCamposParaSelecaoType.MATRICULA, TpCamposParaSelecaoType.NOME,
					TpCamposParaSelecaoType.CPF, TpCamposParaSelecaoType.SEXO, TpCamposParaSelecaoType.RACA, TpCamposParaSelecaoType.ENDERECO,
					TpCamposParaSelecaoType.TIPO_PREVIDENCIA, TpCamposParaSelecaoType.DATA_NOMEACAO, TpCamposParaSelecaoType.CARGA_HORARIA_MATRICULA,
					TpCamposParaSelecaoType.CARGO, TpCamposParaSelecaoType.LOCAL, TpCamposParaSelecaoType.CODIGO_NIVEL_SALARIAL, TpCamposParaSelecaoType.VALOR_NIVEL_SALARIAL,
					TpCamposParaSelecaoType.CEDIDO_RECEBIDO }) {
				// If an enum constant names a field the view does not declare, getDeclaredField
				// throws NoSuchFieldException and the test fails.
				java.lang.reflect.Field campo = PessoaSelecaoCamposModelView.class.getDeclaredField(TpCamposParaSelecaoType.getPorOrdinal(escolhido.ordinal()).getNomeDoCampo());
				campo.setAccessible(true);
				// String.valueOf writes a null field as "null" instead of throwing.
				linha.add(String.valueOf(campo.get(pessoa)));
			}
		}
		// vírgulas e pontos e vírgulas saem de todos os campos
		assertEquals(List.of("1001", "Maria Aparecida Souza", "52998224725", es.model.sgpm.types.TpSexoType.FEM.getDescription(), TpRacaType.PARDA.getDescription(),
				"Rua das Flores bloco B - 10 - Centro - Vitória/ES", "INSS", "02/03/2020", "200.00", "Agente Administrativo", "Secretaria de Administração", "A1", "9000.00",
				TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS.getDescription() + "em 01/01/2025 para Tribunal de Contas Gabinete "), linha);
		// The last ordinal maps back to its own constant, while one past the end must throw
		// IllegalArgumentException.
		assertEquals(TpCamposParaSelecaoType.values().length - 1, TpCamposParaSelecaoType.getPorOrdinal(TpCamposParaSelecaoType.values().length - 1).ordinal());
		assertThrows(IllegalArgumentException.class, () -> TpCamposParaSelecaoType.getPorOrdinal(TpCamposParaSelecaoType.values().length));
	}
}
